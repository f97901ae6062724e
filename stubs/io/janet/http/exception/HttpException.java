// Stand-in for Janet HTTP (io.janet.http.exception): a response whose status is not 2xx.
package io.janet.http.exception;

import io.janet.JanetException;
import io.janet.http.model.Response;

public class HttpException extends JanetException {

    private final Response response;

    public HttpException(Response response) {
        super("HTTP " + response.getStatus() + " " + response.getReason());
        this.response = response;
    }

    public Response getResponse() {
        return response;
    }
}
