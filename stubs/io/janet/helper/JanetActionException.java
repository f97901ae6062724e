// Stand-in for Janet (io.janet.helper): what a pipe emits when sending an action failed; the
// cause is the service's failure.
package io.janet.helper;

import io.janet.JanetException;

public class JanetActionException extends JanetException {

    public JanetActionException(Throwable cause, Object action) {
        super("Action " + action.getClass().getName() + " failed", cause);
    }
}
