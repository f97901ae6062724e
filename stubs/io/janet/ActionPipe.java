// Stand-in for Janet (io.janet): sends actions of one class through a service.
package io.janet;

import io.janet.helper.JanetActionException;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ActionPipe<A> {

    private final ActionService service;

    ActionPipe(ActionService service) {
        this.service = service;
    }

    /**
     * Sends the action on subscription, on the subscribing thread, emits it once its response is
     * set and completes. Failures are emitted as JanetActionException caused by the service's
     * exception; disposing cancels the send.
     */
    public Observable<A> createObservableResult(A action) {
        return Single.<A>create(emitter -> {
            ActionHolder<A> holder = new ActionHolder<>(action);
            // The emitter also runs the cancellable after emitting; only a dispose before then is
            // a cancel.
            AtomicBoolean finished = new AtomicBoolean();
            emitter.setCancellable(() -> {
                if (finished.compareAndSet(false, true)) {
                    holder.cancelled = true;
                    service.cancel(holder);
                }
            });
            try {
                service.sendInternal(holder);
            } catch (Exception e) {
                if (finished.compareAndSet(false, true)) {
                    emitter.onError(new JanetActionException(e, holder.action()));
                }
                return;
            }
            if (finished.compareAndSet(false, true)) {
                emitter.onSuccess(holder.action());
            }
        }).toObservable();
    }
}
