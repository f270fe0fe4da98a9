/*
 * Opens an async trace section under a fixed name when constructed and ends it on close, so
 * try-with-resources can bracket work; each instance takes its id from the shared counter.
 */
package unnamed;

import android.os.Build;

import java.io.Closeable;

public final class AsyncTraceSection implements Closeable {
    public static final Object LOCK = new Object();
    public static int nextId = 0;
    private final String traceName;
    private final int traceId;

    public AsyncTraceSection() {
        this.traceName = "IWatchFaceInstanceServiceStub.getOrCreateInteractiveWatchFaceWCS";
        int id;
        // Locking gives concurrent constructions distinct ids, so overlapping sections stay apart.
        synchronized (LOCK) {
            id = nextId++;
        }
        this.traceId = id;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            IconUtils.beginAsyncTrace("IWatchFaceInstanceServiceStub.getOrCreateInteractiveWatchFaceWCS", this.traceId);
        }
    }

    @Override
    public final void close() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            IconUtils.endAsyncTrace(this.traceName, this.traceId);
        }
    }
}
