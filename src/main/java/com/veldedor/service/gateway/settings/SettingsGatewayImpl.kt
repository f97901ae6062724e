/*
 * Sends profile and password changes to the API and reports only success or failure to callers.
 * Both methods build an action, run it with the ApiExecutor, convert the result to Unit with
 * Mappery and pass failures to consumeError with the dispatcher.
 */
package com.veldedor.service.gateway.settings

import com.veldedor.core.error.ErrorDispatcher
import com.veldedor.domain.core.gateway.SettingsGateway
import com.veldedor.domain.profile.entity.Profile
import com.veldedor.service.api.entity.ApiUserPasswords
import com.veldedor.service.api.entity.ApiUserSettings
import com.veldedor.service.api.executor.ApiExecutor
import com.veldedor.service.gateway.api.action.ActionApiUpdatePassword
import com.veldedor.service.gateway.api.action.ActionApiUpdateUser
import com.veldedor.service.gateway.error.consumeError

import io.reactivex.Single
import io.techery.mappery.Mappery

class SettingsGatewayImpl(private val executor: ApiExecutor, private val mappery: Mappery
    , private val dispatcher: ErrorDispatcher) : SettingsGateway {

    override fun update(profile: Profile): Single<Unit> {
        // Mappery turns the Profile into ApiUserSettings before the update action is built.
        return executor.call(ActionApiUpdateUser(mappery.convert(profile, ApiUserSettings::class.java)), ActionApiUpdateUser::class.java)
                .map { mappery.convert(it, Unit::class.java) }
                .consumeError(dispatcher)
    }


    override fun updatePassword(old: String, new: String): Single<Unit> {
        // Both strings go unchanged into ApiUserPasswords, old first, then new.
        return executor.call(ActionApiUpdatePassword(ApiUserPasswords(old, new)), ActionApiUpdatePassword::class.java)
                .map { mappery.convert(it, Unit::class.java) }
                .consumeError(dispatcher)
    }

}
