package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes raw byte chunks to one stream, in call order. A failed write is logged and drops that
 * chunk; the callback, when given, runs after a successful write.
 */
public final class BytesWriter implements Closeable {
    private final OutputStream out;
    private final String tag;

    public BytesWriter(OutputStream out, String tag) {
        this.out = out;
        this.tag = tag;
    }

    public final synchronized void write(byte[] bytes, Runnable callback) {
        try {
            out.write(bytes);
            out.flush();
        } catch (IOException e) {
            LogUtil.warn(tag, "write failed: " + e.getMessage());
            return;
        }
        if (callback != null) {
            callback.run();
        }
    }

    @Override
    public final void close() throws IOException {
        out.close();
    }
}
