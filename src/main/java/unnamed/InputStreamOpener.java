/*
 * Serves as the read-mode StreamOpener by handing the URI to the backend's openForRead.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;

/** Opens a file for reading. */
public final class InputStreamOpener implements StreamOpener {
    @Override
    public final Object open(FileBackend backend, Uri uri) throws IOException {
        return backend.openForRead(uri);
    }
}
