// Stand-in for Janet (io.janet): decorates another ActionService with interception hooks around
// each send.
package io.janet;

public abstract class ActionServiceWrapper extends ActionService {

    private final ActionService actionService;

    public ActionServiceWrapper(ActionService actionService) {
        this.actionService = actionService;
        actionService.callback = new Callback() {
            @Override
            public <A> void onProgress(ActionHolder<A> holder, int progress) {
                onInterceptProgress(holder, progress);
                reportProgress(holder, progress);
            }
        };
    }

    @Override
    protected final <A> void sendInternal(ActionHolder<A> holder) throws JanetException {
        onInterceptStart(holder);
        // true: the wrapper dealt with the action itself, which completes as it stands.
        if (onInterceptSend(holder)) {
            return;
        }
        try {
            actionService.sendInternal(holder);
        } catch (JanetException e) {
            // true: the wrapper dealt with the failure, which is not passed on; the action
            // completes as it stands.
            if (onInterceptFail(holder, e)) {
                return;
            }
            throw e;
        }
        onInterceptSuccess(holder);
    }

    @Override
    protected final <A> void cancel(ActionHolder<A> holder) {
        onInterceptCancel(holder);
        actionService.cancel(holder);
    }

    @Override
    protected final boolean supports(Class<?> actionClass) {
        return actionService.supports(actionClass);
    }

    protected abstract <A> void onInterceptStart(ActionHolder<A> holder);

    protected abstract <A> boolean onInterceptSend(ActionHolder<A> holder);

    protected abstract <A> void onInterceptSuccess(ActionHolder<A> holder);

    protected abstract <A> void onInterceptProgress(ActionHolder<A> holder, int progress);

    protected abstract <A> boolean onInterceptFail(ActionHolder<A> holder, JanetException e);

    protected abstract <A> void onInterceptCancel(ActionHolder<A> holder);
}
