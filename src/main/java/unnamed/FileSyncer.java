package unnamed;

import java.io.FileOutputStream;
import java.io.IOException;

/** Flushes a written file to the device once the writer calls sync(). */
public final class FileSyncer {
    public FileOutputStream stream;

    public final void sync() throws IOException {
        if (this.stream != null) {
            this.stream.flush();
            this.stream.getFD().sync();
        }
    }
}
