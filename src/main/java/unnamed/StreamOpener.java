package unnamed;

import android.net.Uri;

import java.io.IOException;

/** Opens the file behind a URI in one way (a stream to read, a stream to write, or the file itself). */
public interface StreamOpener {
    Object open(FileBackend backend, Uri uri) throws IOException;
}
