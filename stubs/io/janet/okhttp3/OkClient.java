// Stand-in for Janet's OkHttp client (io.janet.okhttp3): the OkHttpClient HttpActionService sends
// its requests through.
package io.janet.okhttp3;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class OkClient {

    private final OkHttpClient client;

    public OkClient(OkHttpClient client) {
        this.client = client;
    }

    public Call newCall(Request request) {
        return client.newCall(request);
    }
}
