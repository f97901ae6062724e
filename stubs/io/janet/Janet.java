// Stand-in for Janet (io.janet): routes actions to the services it was built with, through
// pipes that expose each send as an RxJava 2 Single.
package io.janet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Janet {

    private final List<ActionService> services;

    private Janet(List<ActionService> services) {
        this.services = services;
    }

    /**
     * The pipe sends through the first added service that supports the class.
     */
    public <A> ActionPipe<A> createPipe(Class<A> actionClass) {
        for (ActionService service : services) {
            if (service.supports(actionClass)) {
                return new ActionPipe<>(service);
            }
        }
        throw new IllegalArgumentException("No service supports " + actionClass.getName());
    }

    public static final class Builder {

        private final List<ActionService> services = new ArrayList<>();

        public Builder addService(ActionService service) {
            services.add(service);
            return this;
        }

        public Janet build() {
            return new Janet(Collections.unmodifiableList(new ArrayList<>(services)));
        }
    }
}
