// Stand-in for Janet (io.janet.body): a typed request or response body.
package io.janet.body;

import io.janet.body.util.StreamUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class ActionBody {

    private final String mimeType;

    public ActionBody(String mimeType) {
        this.mimeType = mimeType;
    }

    public String mimeType() {
        return mimeType;
    }

    /**
     * Length in bytes, or -1 when unknown.
     */
    public abstract long length();

    public abstract InputStream getContent() throws IOException;

    public void writeContentTo(OutputStream os) throws IOException {
        try (InputStream in = getContent()) {
            StreamUtil.writeAll(in, os, 4096);
        }
    }
}
