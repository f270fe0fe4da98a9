/*
 * Checks BlockingFuture's timed get through the Future interface: it throws TimeoutException while
 * complete() has not run, and it returns the completed value once complete() has run.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import org.junit.Test;

/** The timed get waits for complete() and times out when it has not run. */
public final class BlockingFutureTest {
  @Test
  public void timedGetBeforeCompleteTimesOutThenReturnsTheValue() throws Exception {
    BlockingFuture future = new BlockingFuture();
    // The calls go through the Future view, so the timed get(long, TimeUnit) is what gets tested.
    Future timed = future;
    try {
      timed.get(10, TimeUnit.MILLISECONDS);
      fail("expected a timeout before complete()");
    } catch (TimeoutException expected) {
    }
    future.complete("value");
    // The same timed get now returns at once with the value given to complete(), well inside its
    // 10 ms limit.
    assertEquals("value", timed.get(10, TimeUnit.MILLISECONDS));
  }
}
