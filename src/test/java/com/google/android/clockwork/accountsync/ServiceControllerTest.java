/*
 * Runs a ServiceController on the main looper with connections that report an error as soon as
 * they start, counting starts and stop callbacks. With a retry count of 2 and no delay, the test
 * expects the first connection plus two retries, then a single stop callback.
 */
package com.google.android.clockwork.accountsync;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.os.MinimalHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A controller whose connection fails retries as often as its config allows, then stops. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ServiceControllerTest {
  /**
   * JUnit creates a new instance for each test, so both counters start at zero.
   */
  private int connectionsStarted;
  private int stops;

  @Test
  public void failingConnectionIsRetriedTheConfiguredNumberOfTimes() {
    ServiceController$Config config = new ServiceController$Config() {
      @Override
      public int getRetryCount() {
        return 2;
      }

      @Override
      public long getRetryDelayMS() {
        // With no delay, a single idle() of the main looper is expected to run every retry.
        return 0L;
      }
    };
    Connection$Factory factory = new Connection$Factory() {
      @Override
      public Connection createConnection(Connection$Callback callback) {
        return new Connection() {
          @Override
          public void start() {
            connectionsStarted++;
            // The error is reported synchronously inside start(), so each connection fails before
            // start() returns.
            callback.onError(this);
          }

          @Override
          public void stop() {}

          @Override
          public void dump(IndentingPrintWriter writer) {}
        };
      }

      @Override
      public void dump(IndentingPrintWriter writer) {}
    };
    ServiceController$StopCallback stopCallback = new ServiceController$StopCallback() {
      @Override
      public void onStop() {
        stops++;
      }
    };
    ServiceController controller = new ServiceController(
        new MinimalHandler(new Handler(Looper.getMainLooper())), config, factory, stopCallback);

    controller.start();
    // Runs everything queued on the main looper, including any retries that the errors schedule.
    shadowOf(Looper.getMainLooper()).idle();

    // 3 = the first connection + 2 retries; only after these does the controller give up and call
    // onStop once.
    assertEquals(3, connectionsStarted);
    assertEquals(1, stops);
  }
}
