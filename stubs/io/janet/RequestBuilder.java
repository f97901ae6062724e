// Stand-in for Janet HTTP (io.janet): collects what an action's helper puts into its request;
// HttpActionService turns it into an OkHttp request.
package io.janet;

import io.janet.body.ActionBody;
import io.janet.converter.Converter;
import io.janet.converter.ConverterException;
import io.janet.http.annotations.HttpAction;
import io.janet.http.model.MultipartRequestBody;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okio.BufferedSink;

public class RequestBuilder {

    private final String baseUrl;
    private final Converter converter;

    private HttpAction.Method method = HttpAction.Method.GET;
    private HttpAction.Type requestType = HttpAction.Type.SIMPLE;
    private String path = "";
    private final Headers.Builder headers = new Headers.Builder();
    // name, value pairs, already percent-encoded
    private final List<String[]> queryParams = new ArrayList<>();
    private ActionBody body;
    private final List<MultipartBody.Part> parts = new ArrayList<>();

    RequestBuilder(String baseUrl, Converter converter) {
        this.baseUrl = baseUrl;
        this.converter = converter;
    }

    public RequestBuilder setMethod(HttpAction.Method method) {
        this.method = method;
        return this;
    }

    public RequestBuilder setRequestType(HttpAction.Type requestType) {
        this.requestType = requestType;
        return this;
    }

    /**
     * Path relative to the base URL, with or without a leading slash.
     */
    public RequestBuilder setPath(String path) {
        this.path = path;
        return this;
    }

    public RequestBuilder addHeader(String name, String value) {
        headers.add(name, value);
        return this;
    }

    /**
     * The value is sent as String.valueOf(value); a null value leaves the parameter out. A name or
     * value not to be encoded must already be percent-encoded.
     */
    public RequestBuilder addQueryParam(String name, Object value, boolean encodeName,
            boolean encodeValue) {
        if (value != null) {
            String text = String.valueOf(value);
            queryParams.add(new String[]{
                    encodeName ? encode(name) : name,
                    encodeValue ? encode(text) : text});
        }
        return this;
    }

    /**
     * An ActionBody is sent as it is; any other object is converted by the service's converter
     * (JSON with GsonConverter).
     */
    public RequestBuilder setBody(Object body) throws ConverterException {
        if (body == null || body instanceof ActionBody) {
            this.body = (ActionBody) body;
        } else {
            this.body = converter.toBody(body);
        }
        return this;
    }

    /**
     * Adds a form-data part; the part's "filename" header becomes the part's file name, its other
     * headers are sent as part headers.
     */
    public RequestBuilder addPart(String name, String transferEncoding,
            MultipartRequestBody.PartBody part) {
        StringBuilder disposition = new StringBuilder("form-data; name=").append(quote(name));
        Headers.Builder partHeaders = new Headers.Builder();
        for (Map.Entry<String, String> header : part.getHeaders().entrySet()) {
            if (header.getKey().equalsIgnoreCase("filename")) {
                disposition.append("; filename=").append(quote(header.getValue()));
            } else {
                partHeaders.add(header.getKey(), header.getValue());
            }
        }
        partHeaders.add("Content-Disposition", disposition.toString());
        if (transferEncoding != null) {
            partHeaders.add("Content-Transfer-Encoding", transferEncoding);
        }
        parts.add(MultipartBody.Part.create(partHeaders.build(), toRequestBody(part.getBody())));
        return this;
    }

    Request build() {
        String url = baseUrl.replaceAll("/+$", "") + (path.startsWith("/") ? path : "/" + path);
        HttpUrl parsed = HttpUrl.parse(url);
        if (parsed == null) {
            throw new IllegalArgumentException("Bad URL: " + url);
        }
        HttpUrl.Builder urlBuilder = parsed.newBuilder();
        for (String[] param : queryParams) {
            urlBuilder.addEncodedQueryParameter(param[0], param[1]);
        }
        return new Request.Builder()
                .url(urlBuilder.build())
                .headers(headers.build())
                .method(method.name(), requestBody())
                .build();
    }

    private RequestBody requestBody() {
        if (method == HttpAction.Method.GET || method == HttpAction.Method.HEAD) {
            return null;
        }
        if (requestType == HttpAction.Type.MULTIPART && !parts.isEmpty()) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (MultipartBody.Part part : parts) {
                multipart.addPart(part);
            }
            return multipart.build();
        }
        if (body != null) {
            return toRequestBody(body);
        }
        // OkHttp needs a body for POST, PUT and PATCH; DELETE goes without one.
        return method == HttpAction.Method.DELETE ? null : RequestBody.create(null, new byte[0]);
    }

    private static RequestBody toRequestBody(ActionBody body) {
        MediaType type = body.mimeType() == null ? null : MediaType.parse(body.mimeType());
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return type;
            }

            @Override
            public long contentLength() {
                return body.length();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                body.writeContentTo(sink.outputStream());
            }
        };
    }

    private static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }

    private static String quote(String text) {
        return '"' + text.replace("\r", "%0D").replace("\n", "%0A").replace("\"", "%22") + '"';
    }
}
