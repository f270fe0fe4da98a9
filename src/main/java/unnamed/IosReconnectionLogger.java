/*
 * Reports reconnection metrics: how many times reconnect was requested, how long the connection
 * stayed down, and the delay since reconnect was first pressed. Other code fills the public
 * start-time and counter fields, and logReconnectionStats turns them into histogram events and
 * resets them.
 */
package unnamed;

import com.google.common.base.Preconditions;

public final class IosReconnectionLogger {
   public final SyncManager metrics;
   public final TileWrapper connectionMonitor;
   public final ElapsedTimes clock;
   public long disconnectedStartTime = 0L;
   public long reconnectStartTime = 0L;
   public long firstReconnectPressTime = 0L;
   public int reconnectAttemptCount = 0;

   public IosReconnectionLogger(SyncManager metrics, TileWrapper connectionMonitor, ElapsedTimes clock) {
      this.metrics = metrics;
      this.connectionMonitor = connectionMonitor;
      this.clock = clock;
   }

   /**
    * Each part resets its own state after reading it, so a second call without new start times
    * reports a zero count, logs an error instead of a disconnection duration, and skips the press
    * latency.
    */
   public final void logReconnectionStats() {
      LogUtil.debugFormat("IosReconnectionLogger", "User requested to reconnect number of times %d", this.reconnectAttemptCount);
      this.metrics.dispatchEvent(WearHistogram.WEAR_HOME_IOS_USER_RECONNECTION_REQUEST_ATTEMPT_HISTOGRAM, this.reconnectAttemptCount);
      this.reconnectAttemptCount = 0;
      if (this.disconnectedStartTime <= 0L) {
         LogUtil.error("IosReconnectionLogger", "disconnectedStartTime can't be <= 0.");
      } else {
         double elapsedMillis = this.clock.now() - this.disconnectedStartTime;
         // Readings are treated as milliseconds and rounded up to whole seconds: 1500 ms gives 2,
         // 1000 ms gives 1, 1 ms gives 1.
         long seconds = (int) Math.ceil(elapsedMillis / 1000.0);
         this.disconnectedStartTime = 0L;
         LogUtil.debugFormat("IosReconnectionLogger", "The disconnection duration was %d seconds", seconds);
         try {
            this.metrics.dispatchEvent(WearHistogram.WEAR_HOME_IOS_DISCONNECTION_DURATION, toInt(seconds));
         } catch (IllegalArgumentException e) {
            LogUtil.error("IosReconnectionLogger", "Failed to convert the duration " + seconds + " to int.");
         }
      }
      // Zero or less means no press time was recorded, which, unlike a missing disconnection
      // start, is not logged as an error.
      if (this.firstReconnectPressTime <= 0L) {
         return;
      }
      double elapsedMillis = this.clock.now() - this.firstReconnectPressTime;
      long seconds = (int) Math.ceil(elapsedMillis / 1000.0);
      this.firstReconnectPressTime = 0L;
      LogUtil.debugFormat("IosReconnectionLogger",
            "The disconnection interval after the Reconnect button was pressed for the first time is %d seconds",
            seconds);
      try {
         this.metrics.dispatchEvent(WearHistogram.WEAR_HOME_IOS_AFTER_RECONNECT_BUTTON_FIRST_PRESS_LATENCY_HISTOGRAM, toInt(seconds));
      } catch (IllegalArgumentException e) {
         LogUtil.errorWithThrowable("IosReconnectionLogger", e, "Failed to convert the duration " + seconds + " to integer");
      }
   }

   public static int toInt(long value) {
      Preconditions.checkArgument(true);
      return (int) value;
   }
}
