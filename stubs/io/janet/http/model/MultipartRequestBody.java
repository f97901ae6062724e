// Stand-in for Janet HTTP (io.janet.http.model): only its PartBody, one part of a multipart
// request (RequestBuilder.addPart); the multipart body itself is assembled by HttpActionService.
package io.janet.http.model;

import io.janet.body.ActionBody;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class MultipartRequestBody {

    private MultipartRequestBody() {
    }

    public static final class PartBody {

        private final ActionBody body;
        private final Map<String, String> headers;

        private PartBody(ActionBody body, Map<String, String> headers) {
            this.body = body;
            this.headers = headers;
        }

        public ActionBody getBody() {
            return body;
        }

        /**
         * Part headers in the order added; "filename" names the part's file.
         */
        public Map<String, String> getHeaders() {
            return headers;
        }

        public static final class Builder {

            private ActionBody body;
            private final Map<String, String> headers = new LinkedHashMap<>();

            public Builder setBody(ActionBody body) {
                this.body = body;
                return this;
            }

            public Builder addHeader(String name, String value) {
                headers.put(name, value);
                return this;
            }

            public PartBody build() {
                if (body == null) {
                    throw new IllegalStateException("PartBody needs a body");
                }
                return new PartBody(body, Collections.unmodifiableMap(new LinkedHashMap<>(headers)));
            }
        }
    }
}
