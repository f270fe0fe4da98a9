package unnamed;

import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.concurrent.ExecutorService;

/**
 * A pipe whose read side is handed out while a task on executor copies stream into the write
 * side.
 */
public final class StreamPipe {
    public final ExecutorService executor;
    public final InputStream stream;
    public final ParcelFileDescriptor readSide;
    public final ParcelFileDescriptor writeSide;

    public StreamPipe(ExecutorService executor, InputStream stream) {
        this.executor = executor;
        this.stream = stream;
        ParcelFileDescriptor[] pipe;
        try {
            pipe = ParcelFileDescriptor.createPipe();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        this.readSide = pipe[0];
        this.writeSide = pipe[1];
    }
}
