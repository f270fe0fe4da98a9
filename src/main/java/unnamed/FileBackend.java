/*
 * Maps file-scheme URIs to java.io.File paths and reads, writes, checks, renames and deletes
 * through them. Every operation goes through toFile, so another scheme or a URI without a path
 * throws FileNotFoundException before the disk is touched.
 */
package unnamed;

import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/** The local file system behind "file" URIs. */
public final class FileBackend {
    public final File toFile(Uri uri) throws IOException {
        if (!"file".equals(uri.getScheme()) || uri.getPath() == null) {
            throw new FileNotFoundException("Not a file uri: " + uri);
        }
        return new File(uri.getPath());
    }

    public final InputStream openForRead(Uri uri) throws IOException {
        return new FileInputStream(toFile(uri));
    }

    /** Missing parent directories are created first. */
    public final FileOutputStream openForWrite(Uri uri) throws IOException {
        File file = toFile(uri);
        File parent = file.getParentFile();
        // mkdirs can return false when another writer created the directory at the same moment, so
        // isDirectory is checked again before failing.
        if (parent != null && !parent.isDirectory() && !parent.mkdirs() && !parent.isDirectory()) {
            throw new IOException("Could not create directory " + parent);
        }
        return new FileOutputStream(file);
    }

    public final boolean exists(Uri uri) throws IOException {
        return toFile(uri).exists();
    }

    public final void rename(Uri from, Uri to) throws IOException {
        if (!toFile(from).renameTo(toFile(to))) {
            throw new IOException("Could not rename " + from + " to " + to);
        }
    }

    public final void deleteFile(Uri uri) throws IOException {
        File file = toFile(uri);
        // A failed delete of a file that no longer exists counts as success, so deleting a missing
        // file does not throw.
        if (!file.delete() && file.exists()) {
            throw new IOException("Could not delete " + uri);
        }
    }
}
