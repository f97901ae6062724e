// Stand-in for Janet (io.janet): base of every failure a service reports.
package io.janet;

public class JanetException extends Exception {

    public JanetException(String message) {
        super(message);
    }

    public JanetException(String message, Throwable cause) {
        super(message, cause);
    }
}
