package unnamed;

import android.os.Trace;

import java.io.Closeable;

/**
 * Begins in the constructor and ends in close. Use it with try-with-resources on one thread so
 * sections nest correctly.
 */
public final class TraceSection implements Closeable {
    public TraceSection(String sectionName) {
        Trace.beginSection(sectionName);
    }

    @Override
    public final void close() {
        Trace.endSection();
    }
}
