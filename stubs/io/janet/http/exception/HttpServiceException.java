// Stand-in for Janet HTTP (io.janet.http.exception): HttpActionService's failure. The cause is an
// HttpException for a non-2xx response, the IOException of a transport failure, or what a helper
// threw.
package io.janet.http.exception;

import io.janet.JanetException;

public class HttpServiceException extends JanetException {

    public HttpServiceException(Throwable cause) {
        super(String.valueOf(cause.getMessage()), cause);
    }
}
