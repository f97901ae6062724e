/*
 * Stand-in for Mosby 3's mvp-queuing-presenter (not served by any registry): a presenter that
 * holds its view weakly, runs actions against it while attached and queues actions until one
 * attaches. Only the members that the project calls.
 */
package com.hannesdorfmann.mosby3.mvp;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.Queue;

public class MvpQueuingBasePresenter<V extends MvpView> implements MvpPresenter<V> {

    public interface ViewAction<V> {
        void run(V view);
    }

    private final Queue<ViewAction<V>> viewActionQueue = new ArrayDeque<>();
    private WeakReference<V> viewRef;

    @Override
    public void attachView(V view) {
        viewRef = new WeakReference<>(view);
        runQueuedActions();
    }

    @Override
    public void detachView(boolean retainInstance) {
        detachView();
        if (!retainInstance) {
            destroy();
        }
    }

    @Override
    public void detachView() {
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
    }

    @Override
    public void destroy() {
        viewActionQueue.clear();
    }

    protected final void ifViewAttached(ViewAction<V> action) {
        V view = viewRef == null ? null : viewRef.get();
        if (view != null) {
            action.run(view);
        }
    }

    protected final void onceViewAttached(ViewAction<V> action) {
        viewActionQueue.add(action);
        runQueuedActions();
    }

    private void runQueuedActions() {
        V view = viewRef == null ? null : viewRef.get();
        while (view != null && !viewActionQueue.isEmpty()) {
            viewActionQueue.poll().run(view);
        }
    }
}
