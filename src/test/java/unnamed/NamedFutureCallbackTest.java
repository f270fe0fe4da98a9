/*
 * Checks how NamedFutureCallback.run routes a future's outcome. A set value goes to onSuccess. A
 * failure, a cancellation and a future that has not finished all go to onFailure. Recorder counts
 * its calls and keeps the value or throwable, so each test can check that exactly one callback ran
 * and with what.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.common.util.concurrent.SettableFuture;
import com.google.common.util.concurrent.UncheckedExecutionException;
import java.util.concurrent.CancellationException;
import org.junit.Test;

/** How a finished future's outcome is routed to onSuccess or onFailure. */
public final class NamedFutureCallbackTest {
  private static final class Recorder extends NamedFutureCallback<String> {
    String value;
    Throwable failure;
    int calls;

    Recorder(SettableFuture<String> future) {
      super("Recorder", future);
    }

    @Override
    public void onSuccess(String result) {
      calls++;
      value = result;
    }

    @Override
    public void onFailure(Throwable t) {
      calls++;
      failure = t;
    }
  }

  @Test
  public void doneFutureGoesToOnSuccess() {
    SettableFuture<String> future = SettableFuture.create();
    future.set("value");
    Recorder recorder = new Recorder(future);
    // run() is called directly on the test thread after the future has already been set.
    recorder.run();
    assertEquals("value", recorder.value);
    assertNull(recorder.failure);
    assertEquals(1, recorder.calls);
  }

  @Test
  public void failedFutureGoesToOnFailure() {
    SettableFuture<String> future = SettableFuture.create();
    IllegalArgumentException cause = new IllegalArgumentException("boom");
    future.setException(cause);
    Recorder recorder = new Recorder(future);
    recorder.run();
    // The exception set on the future arrives wrapped in UncheckedExecutionException, with the
    // original as its cause.
    assertTrue(recorder.failure instanceof UncheckedExecutionException);
    assertEquals(cause, recorder.failure.getCause());
    assertEquals(1, recorder.calls);
  }

  @Test
  public void cancelledFutureGoesToOnFailure() {
    SettableFuture<String> future = SettableFuture.create();
    future.cancel(false);
    Recorder recorder = new Recorder(future);
    recorder.run();
    // A cancellation arrives as a CancellationException.
    assertTrue(recorder.failure instanceof CancellationException);
  }

  @Test
  public void unfinishedFutureIsAFailureNotABlock() {
    Recorder recorder = new Recorder(SettableFuture.create());
    recorder.run();
    // run() on a pending future does not block. It reports an IllegalStateException and never
    // calls onSuccess.
    assertTrue(recorder.failure instanceof IllegalStateException);
    assertNull(recorder.value);
  }
}
