package unnamed;

import android.os.Trace;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Begins in the constructor and ends in close. Use it with try-with-resources on one thread so
 * sections nest correctly. The async form ends, in close, a section its caller began under a name
 * and an id.
 */
public final class TraceSection implements Closeable {
    /** Ids of async sections, so each begin pairs with its own end. */
    public static final AtomicInteger counter = new AtomicInteger();
    /** An async section that was never begun: closing it does nothing. */
    public static final TraceSection NONE = new TraceSection(null, 0);

    private final boolean async;
    private final String asyncName;
    private final int asyncId;

    public TraceSection(String sectionName) {
        Trace.beginSection(sectionName);
        this.async = false;
        this.asyncName = null;
        this.asyncId = 0;
    }

    public TraceSection(String asyncName, int asyncId) {
        this.async = true;
        this.asyncName = asyncName;
        this.asyncId = asyncId;
    }

    @Override
    public final void close() {
        if (!async) {
            Trace.endSection();
        } else if (asyncName != null) {
            Trace.endAsyncSection(asyncName, asyncId);
        }
    }
}
