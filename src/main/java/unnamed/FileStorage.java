package unnamed;

import android.net.Uri;

import java.io.IOException;

/** Opens, checks, renames and deletes the files behind URIs through the backend that serves them. */
public final class FileStorage {
    private final FileBackend backend;

    public FileStorage() {
        this(new FileBackend());
    }

    public FileStorage(FileBackend backend) {
        this.backend = backend;
    }

    /** The backend for uri and the uri as that backend takes it. */
    public final ObjectPair resolve(Uri uri) throws IOException {
        if (uri == null) {
            throw new IOException("No uri");
        }
        return new ObjectPair(this.backend, uri);
    }

    public final Object open(Uri uri, StreamOpener opener) throws IOException {
        ObjectPair resolved = resolve(uri);
        return opener.open((FileBackend) resolved.first, (Uri) resolved.second);
    }

    public final boolean exists(Uri uri) throws IOException {
        ObjectPair resolved = resolve(uri);
        return ((FileBackend) resolved.first).exists((Uri) resolved.second);
    }

    public final void rename(Uri from, Uri to) throws IOException {
        ObjectPair resolved = resolve(from);
        ((FileBackend) resolved.first).rename((Uri) resolved.second, (Uri) resolve(to).second);
    }
}
