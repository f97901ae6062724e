// Stand-in for Janet HTTP (io.janet.http.model): a received HTTP response, body read in full.
package io.janet.http.model;

import io.janet.body.ActionBody;

public class Response {

    private final int status;
    private final String reason;
    private final ActionBody body;

    public Response(int status, String reason, ActionBody body) {
        this.status = status;
        this.reason = reason;
        this.body = body;
    }

    public int getStatus() {
        return status;
    }

    public String getReason() {
        return reason;
    }

    public ActionBody getBody() {
        return body;
    }

    public boolean isSuccessful() {
        return status >= 200 && status < 300;
    }
}
