package unnamed;

import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Callable;

/**
 * Copies a StreamPipe's stream into its write side, then closes both, so the reader sees the end
 * of the data. A failure closes the write side with an error the reader can see.
 */
public final class PipeWriteTask implements Callable {
    private final StreamPipe pipe;

    public PipeWriteTask(StreamPipe pipe) {
        this.pipe = pipe;
    }

    @Override
    public final Object call() throws IOException {
        try (InputStream in = pipe.stream;
                OutputStream out = new ParcelFileDescriptor.AutoCloseOutputStream(pipe.writeSide)) {
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            } catch (IOException e) {
                LogUtil.warnWithThrowable("RawResourceAssetLoader", e, "Failed to copy the raw resource into the pipe");
                pipe.writeSide.closeWithError(e.getMessage());
                throw e;
            }
        }
        return null;
    }
}
