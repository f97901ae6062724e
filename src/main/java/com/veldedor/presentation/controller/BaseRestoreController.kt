/*
 * Base for Conductor controllers whose view is restored on creation. It combines a per-controller
 * Kodein container, Rx lifecycle binding, and a presenter that is attached and detached along with
 * the view. The container extends the one found through the hosting activity and throws if it is
 * first read before the activity is set. Subclasses can add bindings by overriding
 * controllerModule.
 */
package com.veldedor.presentation.controller

import android.os.Bundle
import android.view.View
import com.veldedor.presentation.util.extension.KeyboardUtils
import com.veldedor.presentation.view.RxView
import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.RestoreViewOnCreateController
import com.hannesdorfmann.mosby3.mvp.MvpPresenter
import com.hannesdorfmann.mosby3.mvp.MvpView
import com.trello.rxlifecycle2.kotlin.bindToLifecycle
import io.reactivex.Observable
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein

abstract class BaseRestoreController<V: MvpView, P: MvpPresenter<V>> constructor(
        args: Bundle = Bundle()) : RestoreViewOnCreateController(args), KodeinAware, RxView {

    init {
        retainViewMode = Controller.RetainViewMode.RELEASE_DETACH
    }

    /** Kodein **/
    private val activityKodein by closestKodein { requireNotNull(activity) }
    override val kodein = Kodein.lazy(false) {
        extend(activityKodein)
        import(controllerModule)
    }
    open val controllerModule = Kodein.Module("controller", false) {}
    /** Kodein **/

    override fun <T : Any> bindLifecycle(source: Observable<T>): Observable<T> {
        // Because of view!!, binding works only while a view exists; with no view it throws.
        return source.bindToLifecycle(view!!)
    }

    protected fun <T : Any> Observable<T>.bind(): Observable<T> {
        return this.bindToLifecycle(view!!)
    }

    protected fun hideKeyboard() = KeyboardUtils.hideKeyboard(activity!!)


    abstract val controllerPresenter: P

    override fun onAttach(view: View) {
        super.onAttach(view)
        controllerPresenter.attachView(this as V)
    }

    override fun onDetach(view: View) {
        super.onDetach(view)
        controllerPresenter.detachView()
        // Hides the soft keyboard on every detach, which needs the activity to still be set, since
        // activity!! throws otherwise.
        hideKeyboard()
    }


}
