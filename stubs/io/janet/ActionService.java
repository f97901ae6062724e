// Stand-in for Janet (io.janet): a service that sends actions. Sending is synchronous: send
// returns once the action's response is set and throws JanetException on failure.
package io.janet;

public abstract class ActionService {

    // Receives progress reports; set by an ActionServiceWrapper wrapping this service.
    Callback callback;

    protected abstract <A> void sendInternal(ActionHolder<A> holder) throws JanetException;

    protected abstract <A> void cancel(ActionHolder<A> holder);

    /**
     * Whether this service can send actions of the given class.
     */
    protected abstract boolean supports(Class<?> actionClass);

    protected final <A> void reportProgress(ActionHolder<A> holder, int progress) {
        if (callback != null) {
            callback.onProgress(holder, progress);
        }
    }

    interface Callback {
        <A> void onProgress(ActionHolder<A> holder, int progress);
    }
}
