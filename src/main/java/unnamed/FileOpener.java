package unnamed;

import android.net.Uri;

import java.io.IOException;

/** Gives the File behind a URI; only an enabled opener does. */
public final class FileOpener implements StreamOpener {
    public boolean enabled;

    @Override
    public final Object open(FileBackend backend, Uri uri) throws IOException {
        if (!this.enabled) {
            throw new IOException("File access is not enabled");
        }
        return backend.toFile(uri);
    }
}
