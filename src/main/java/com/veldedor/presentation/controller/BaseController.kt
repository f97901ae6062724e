/*
 * Base for Conductor controllers that also serve as their presenter's view. The view comes from a
 * factory that subclasses supply, and the presenter is attached on each attach and detached on
 * each detach. Rx streams are bound to the view's lifecycle. Progress display goes to a lifecycle
 * delegate registered at construction, and errors appear as short snackbars on the controller's
 * view.
 */
package com.veldedor.presentation.controller

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.veldedor.core.error.ServerException
import com.veldedor.presentation.controller.common.view
import com.veldedor.presentation.controller.lifecycle.CommonLifecycleDelegate
import com.veldedor.presentation.presenter.BasePresenter
import com.veldedor.presentation.util.extension.KeyboardUtils
import com.veldedor.presentation.view.BaseView
import com.bluelinelabs.conductor.Controller
import com.google.android.material.snackbar.Snackbar
import com.trello.rxlifecycle2.kotlin.bindToLifecycle
import io.reactivex.Observable

abstract class BaseController<V : BaseView, P : BasePresenter<V>>(args: Bundle = Bundle())
    : KodeinController<V, P>(args),
    BaseView {

    /** Abstract members **/
    abstract val controllerPresenter: P

    /**
     * Builds the root view from the inflater and container; onCreateView calls it.
     */
    abstract val viewFactory: (LayoutInflater, ViewGroup) -> View

    /** Abstract members **/

    private val delegate = CommonLifecycleDelegate()

    init {
        addLifecycleListener(delegate)
        // RELEASE_DETACH releases the view when the controller detaches, so viewFactory builds a
        // fresh view on the next attach.
        retainViewMode = Controller.RetainViewMode.RELEASE_DETACH
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup) = viewFactory(inflater, container)

    override fun <T : Any> bindLifecycle(source: Observable<T>): Observable<T> {
        return source.bindToLifecycle(view())
    }

    protected fun <T : Any> Observable<T>.bind(): Observable<T> {
        return this.bindToLifecycle(view())
    }

    protected fun hideKeyboard(): Boolean {
        // Works only while the controller is attached to an activity, because activity!! throws
        // when it is null.
        return KeyboardUtils.hideKeyboard(activity!!)
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        // Passes the controller itself as V, so a subclass must implement V for the presenter to
        // use it.
        controllerPresenter.attachView(this as V)
    }

    override fun onDetach(view: View) {
        super.onDetach(view)
        controllerPresenter.detachView()
    }

    override fun showProgress() = delegate.showProgress()

    override fun hideProgress() = delegate.hideProgress()


    override fun showSystemError() {
        Snackbar.make(view(), "system error, please retry later", Snackbar.LENGTH_SHORT).show()
    }

    override fun showServerError(error: ServerException) {
        Snackbar.make(view(), error.description, Snackbar.LENGTH_SHORT).show()
    }

    override fun showNetworkError() {
        Snackbar.make(view(), "network unavailable", Snackbar.LENGTH_SHORT).show()
    }

}
