// Stand-in for Janet (io.janet.body.util): stream copying and reading helpers.
package io.janet.body.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public final class StreamUtil {

    private StreamUtil() {
    }

    /**
     * Copies everything left in the input to the output; closes neither.
     */
    public static void writeAll(InputStream in, OutputStream out, int bufferSize) throws IOException {
        byte[] buffer = new byte[bufferSize];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        out.flush();
    }

    /**
     * Reads the whole stream as UTF-8 and closes it.
     */
    public static String convertToString(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            writeAll(input, out, 4096);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
