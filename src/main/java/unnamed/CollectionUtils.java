package unnamed;

import android.net.Uri;
import android.system.Os;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

/** File error reports (moved from CollectionUtils.kt, which is not in the build; Java callers use it). */
public final class CollectionUtils {
    private CollectionUtils() {}

    /**
     * Wraps e with what is known about the file behind uri: its canonical path, free space and
     * mode. When the file cannot be reached, e is only wrapped.
     */
    public static IOException createFileException(FileStorage storage, Uri uri, IOException e) {
        File file;
        try {
            FileOpener opener = new FileOpener();
            opener.enabled = true;
            file = (File) storage.open(uri, opener);
        } catch (IOException ex) {
            return new IOException(e);
        }
        return inoperableFileException(file, e);
    }

    private static IOException inoperableFileException(File file, IOException e) {
        String str;
        try {
            str = "Inoperable file:" + String.format(Locale.US, " canonical[%s] freeSpace[%d]", file.getCanonicalPath(), file.getFreeSpace());
            try {
                return new IOException(str + String.format(Locale.US, " mode[%d]", Os.stat(file.getCanonicalPath()).st_mode), e);
            } catch (Exception ex) {
                return new IOException(str, e);
            }
        } catch (IOException ex) {
            return new IOException("Inoperable file: failed", e);
        }
    }
}
