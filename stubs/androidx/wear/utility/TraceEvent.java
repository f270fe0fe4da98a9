// Stand-in for the androidx wear utility library's TraceEvent (not served by any registry): a trace section
// that opens when made and ends on close(), on the same thread.
package androidx.wear.utility;

import android.os.Trace;

import java.io.Closeable;

public final class TraceEvent implements Closeable {
  public TraceEvent(String traceName) {
    Trace.beginSection(traceName);
  }

  @Override
  public void close() {
    Trace.endSection();
  }
}
