package com.google.android.clockwork.utils;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Comparator;

public final class IoUtil {
    /** Copies all bytes from the input stream to the output stream. Does not close or flush either */
    public static void copyStreams(InputStream in, OutputStream out) throws IOException {
        // Copies in 8192-byte chunks. The caller owns both streams and must flush and close them.
        byte[] buf = new byte[8192];
        int bytesRead;
        while ((bytesRead = in.read(buf)) != -1) {
            out.write(buf, 0, bytesRead);
        }
    }

    /** Closes a resource and hides the checked exception. */
    public static void close(Closeable c) {
        // Accepts null so callers can pass resources that may never have been opened.
        if (c != null) {
            try {
                c.close();
            } catch (IOException e) {
                // ignore
            }
        }
    }

    /**
     * Keeps the 8 most recently modified files in the directory and deletes the others that are
     * older than a week. Returns whether any file was deleted.
     */
    public static boolean deleteOlderFiles$5166KOBMC4NMIRPF8PKMOP9R9552IMG_0(File directory) {
        if (604800000L < 0L) {
            throw new IllegalArgumentException("Constraints must be positive or 0");
        }
        boolean deletedSomething = false;
        // listFiles returns null when the path is not a readable directory; the method then
        // returns false.
        File[] files = directory.listFiles();
        if (files != null) {
            // Newest first.
            Arrays.sort(files, new Comparator<File>() {
                @Override
                public final int compare(File first, File second) {
                    return Long.compare(second.lastModified(), first.lastModified());
                }
            });
            long currentTimeMillis = System.currentTimeMillis();
            // With 10 files, only indices 8 and 9 are checked. Each is deleted only if it is more
            // than 604800000 ms (7 × 86,400,000) old.
            for (int i = 8; i < files.length; i++) {
                File file = files[i];
                // A failed delete, such as on a non-empty subdirectory, does not set the result.
                if (currentTimeMillis - file.lastModified() > 604800000L && file.delete()) {
                    deletedSomething = true;
                }
            }
        }
        return deletedSomething;
    }
}
