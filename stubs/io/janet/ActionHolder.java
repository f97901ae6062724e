// Stand-in for Janet (io.janet): carries one action while a service sends it.
package io.janet;

public final class ActionHolder<A> {

    private volatile A action;

    // Set when the pipe's subscriber disposes; services check it to drop the request.
    volatile boolean cancelled;

    ActionHolder(A action) {
        this.action = action;
    }

    public A action() {
        return action;
    }

    // The action a service hands back (a helper's onResponse may return another instance).
    void newAction(A action) {
        this.action = action;
    }
}
