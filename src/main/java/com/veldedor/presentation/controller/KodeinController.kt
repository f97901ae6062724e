/*
 * Gives Conductor controllers a lazily built Kodein container that extends the closest Kodein of
 * the hosting activity and imports a module subclasses may override. The activity must be attached
 * when kodein is first used.
 */
package com.veldedor.presentation.controller

import android.os.Bundle

import com.bluelinelabs.conductor.Controller
import com.hannesdorfmann.mosby3.mvp.MvpPresenter
import com.hannesdorfmann.mosby3.mvp.MvpView

import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.LazyKodein
import org.kodein.di.android.closestKodein

abstract class KodeinController<V : MvpView, P : MvpPresenter<V>>(args: Bundle = Bundle()) : Controller(args), KodeinAware {

    /**
     * requireNotNull throws if no activity is attached when this is resolved.
     */
    private val activityKodein by closestKodein { requireNotNull(activity) }

    open val controllerModule = Kodein.Module("controller") {}

    override val kodein: LazyKodein = Kodein.lazy {
        extend(activityKodein)
        import(controllerModule)
    }
}
