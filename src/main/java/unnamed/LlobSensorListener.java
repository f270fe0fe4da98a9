/*
 * Turns each sensor reading into a handler message under the detector's lock: a nonzero first
 * value becomes message 2 and zero becomes message 1. On the first reading it clears
 * expectFirstEvent, warning if that reading came more than 5 s after registration.
 * waitToReportOffBody is cleared at the first zero reading.
 */
package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.Message;
import android.os.SystemClock;

import java.util.Arrays;

final class LlobSensorListener implements SensorEventListener {
   final LlobDetector detector;

   public LlobSensorListener(LlobDetector detector) {
      this.detector = detector;
   }

   @Override
   public final void onAccuracyChanged(Sensor sensor, int accuracy) {
   }

   @Override
   public final void onSensorChanged(SensorEvent event) {
      LogUtil.debug("LlobDetector", "onSensorChanged: ".concat(String.valueOf(Arrays.toString(event.values))));
      synchronized (this.detector.lock) {
         float value = event.values[0];
         // Only the newest reading stays queued; this also cancels a first zero reading that is
         // still held back in its grace period.
         this.detector.handler.removeMessages(1);
         this.detector.handler.removeMessages(2);
         Message message;
         if (value != 0.0F) {
            message = this.detector.handler.obtainMessage(2);
         } else {
            message = this.detector.handler.obtainMessage(1);
         }

         long now = SystemClock.elapsedRealtime();
         if (this.detector.expectFirstEvent) {
            long delay = now - this.detector.registeredAtMillis;
            if (delay > LlobDetector.firstEventTimeoutMillis) {
               LogUtil.warn("LlobDetector", MessageFormatter.concatLongBetween(delay, "LLOB implementation failed to send the first event after activation within 5s. The first event is delivered after ", " ms"));
            }

            this.detector.expectFirstEvent = false;
         }

         // The first off-body report is held back until the grace period after registration ends
         if (this.detector.waitToReportOffBody && value == 0.0F) {
            this.detector.waitToReportOffBody = false;
            // Example: registered at 10000 ms, a zero read at 11200 ms gives 10000+3000-11200 =
            // 1800 ms of delay; a zero read at 14000 ms gives -1000, clamped to 0.
            long remaining = this.detector.registeredAtMillis + LlobDetector.activationGraceMillis - now;
            this.detector.handler.sendMessageDelayed(message, Math.max(remaining, 0L));
         } else {
            this.detector.handler.sendMessage(message);
         }
      }
   }
}
