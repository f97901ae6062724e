// Stand-in for Janet (io.janet.body): a body read from a file.
package io.janet.body;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileBody extends ActionBody {

    private final File file;

    public FileBody(String mimeType, File file) {
        super(mimeType);
        this.file = file;
    }

    @Override
    public long length() {
        return file.length();
    }

    @Override
    public InputStream getContent() throws IOException {
        return new FileInputStream(file);
    }
}
