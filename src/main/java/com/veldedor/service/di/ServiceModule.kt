/*
 * Assembles the service layer's dependency graph into one Kodein module named "service" that pulls
 * in each feature module, handing the Application to the modules that take it.
 */
package com.veldedor.service.di

import android.app.Application
import com.veldedor.domain.core.usecase.UseCaseModule
import com.veldedor.service.api.executor.ApiExecutorModule
import com.veldedor.service.api.provider.ApiProvidersModule
import com.veldedor.service.fcm.FCMModule
import com.veldedor.service.gateway.GatewayModule
import com.veldedor.service.gateway.api.converter.ConverterModule
import com.veldedor.service.gateway.error.ApiExceptionModule
import com.veldedor.service.gateway.token.JwtModule
import com.veldedor.service.storage.StorageModule
import com.veldedor.service.utils.date.DateFormatterModule
import org.kodein.di.Kodein

object ServiceModule {

    /**
     * Each call builds a fresh module; importOnce skips a module already imported into the same
     * container, so shared submodules are not bound twice.
     */
    operator fun invoke(app: Application) = Kodein.Module("service") {
        importOnce(ApiProvidersModule(app))
        importOnce(ApiExecutorModule())
        importOnce(JwtModule())
        importOnce(GatewayModule())
        importOnce(ConverterModule())
        importOnce(StorageModule(app))
        importOnce(UseCaseModule())
        importOnce(ApiExceptionModule())
        importOnce(DateFormatterModule())
        importOnce(FCMModule(app))
    }
}
