package unnamed;

import android.os.Trace;

import java.io.Closeable;

/**
 * A {@link Trace} section that is ended by {@link #close()}.
 *
 * <p>For sections which span asynchronous callbacks, {@link AsyncTraceSection2} should be used
 * instead.
 */
public final class TraceSection2 implements Closeable {
  /** Starts a new (synchronous) trace section with the given {@code name}. */
  public static void begin(String name) {
    new TraceSection2(name);
  }

  private TraceSection2(String name) {
    Trace.beginSection(name);
  }

  @Override
  public final void close() {
    // Sections must end on the thread that began them, in reverse order of opening, as
    // android.os.Trace requires.
    Trace.endSection();
  }
}
