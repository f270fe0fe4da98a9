package unnamed;

import android.os.Build;
import android.os.Trace;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * An asynchronous {@link Trace} section.
 *
 * <p>On devices before Q (API level 29) ending the section is a no-op.
 */
public final class AsyncTraceSection2 {
  /** A reusable no-op AsyncTraceSection2. */
  public static final AsyncTraceSection2 NO_OP = new AsyncTraceSection2("no_op", -1);

  /**
   * The cookie and name together must match the values passed when the async section was begun.
   */
  private final int cookie;
  private final String name;

  public static final AtomicInteger idCounter = new AtomicInteger(0);

  public AsyncTraceSection2(String name, int cookie) {
    this.name = name;
    this.cookie = cookie;
  }

  public final void end() {
    // endAsyncSection exists only from API 29. On earlier devices the section is left as is, and
    // NO_OP's cookie of -1 is never sent.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      Trace.endAsyncSection(name, this.cookie);
    }
  }
}
