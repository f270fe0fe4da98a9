package unnamed;

import android.net.Uri;

import java.io.FileOutputStream;
import java.io.IOException;

/** Opens a file for writing and hands the stream to its syncers. */
public final class OutputStreamOpener implements StreamOpener {
    public FileSyncer[] syncers = new FileSyncer[0];

    @Override
    public final Object open(FileBackend backend, Uri uri) throws IOException {
        FileOutputStream stream = backend.openForWrite(uri);
        for (FileSyncer syncer : this.syncers) {
            syncer.stream = stream;
        }
        return stream;
    }
}
