/*
 * Watches the default wake-up sensor of type 34 and passes its readings, through
 * LlobSensorListener, to an LlobHandler on the main looper, which reports changes to the
 * registered OffBodyListener. register and unregister share the lock with the sensor listener. The
 * listener reaches the handler only as a message, so all listener calls happen on the main thread.
 */
package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

public final class LlobDetector implements OffBodyDetector {
   /**
    * 3000 ms after registration must pass before a first zero reading may be reported, as applied
    * by LlobSensorListener.
    */
   static final long activationGraceMillis;
   /**
    * 5000 ms; a first event arriving later than this after registration only logs a warning.
    */
   public static final long firstEventTimeoutMillis;
   public final Handler handler;
   /**
    * Guards registered, registeredAtMillis, expectFirstEvent and waitToReportOffBody, and
    * LlobSensorListener takes the same lock.
    */
   public final Object lock = new Object();
   private final SensorEventListener sensorListener;
   private final SensorManager sensorManager;
   private boolean registered;
   /**
    * Elapsed-realtime millis set at each register attempt; it is -1 before the first attempt and
    * after unregister.
    */
   public long registeredAtMillis;
   private final Sensor sensor;
   public boolean waitToReportOffBody;
   public boolean expectFirstEvent;

   static {
      long millis = TimeUnit.SECONDS.toMillis(3L);
      activationGraceMillis = millis;
      millis = TimeUnit.SECONDS.toMillis(5L);
      firstEventTimeoutMillis = millis;
   }

   public LlobDetector(SensorManager sensorManager) {
      this.sensorListener = (SensorEventListener)(new LlobSensorListener(this));
      this.registeredAtMillis = -1L;
      this.sensorManager = sensorManager;
      boolean waitToReport;
      // The first zero reading is held back only below API 28.
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
         waitToReport = true;
      } else {
         waitToReport = false;
      }

      this.waitToReportOffBody = waitToReport;
      // Null when the device has no such wake-up sensor, and register then fails on every call.
      Sensor defaultSensor = sensorManager.getDefaultSensor(34, true);
      this.sensor = defaultSensor;
      Handler handler = new LlobHandler(Looper.getMainLooper());
      this.handler = handler;
   }

   public static boolean isAvailable(SensorManager sensorManager) {
      boolean available = true;
      if (sensorManager.getDefaultSensor(34, true) == null) {
         available = false;
      }

      return available;
   }

   @Override
   public final void dumpState(IndentingPrinter printer, boolean verbose) {
      synchronized (this.lock) {
         printer.println("LlobDetector");
         printer.increaseIndent();
         boolean isRegistered;
         synchronized (this.lock) {
            isRegistered = this.registered;
         }

         printer.printKeyValue("isRegistered", isRegistered);
         printer.printKeyValue("registeredElapsedTime", this.registeredAtMillis);
         printer.printKeyValue("Current elapsed time", SystemClock.elapsedRealtime());
         printer.printKeyValue("waitToReportOffBody", this.waitToReportOffBody);
         printer.printKeyValue("expectFirstEvent", this.expectFirstEvent);
         printer.printKeyValue("Sampling period (us)", 0);
         printer.printKeyValue("sensor", this.sensor);
         printer.decreaseIndent();
         printer.newline();
      }
   }

   @Override
   public final boolean register(OffBodyListener listener) {
      if (this.sensor == null) {
         LogUtil.error("LlobDetector", "Unable to register sensor because it is not available for this device");
         return false;
      } else {
         synchronized (this.lock) {
            // A repeat call keeps the listener from the first call and returns true.
            if (this.registered) {
               return true;
            }

            this.registeredAtMillis = SystemClock.elapsedRealtime();
            Handler handler = this.handler;
            // Queued before the sensor is registered, so the handler holds the listener before any
            // reading message arrives on the same queue.
            handler.sendMessage(handler.obtainMessage(3, listener));
            this.registered = this.sensorManager.registerListener(this.sensorListener, this.sensor, 0, 0);
            if (this.registered) {
               this.expectFirstEvent = true;
            } else {
               LogUtil.error("LlobDetector", "Failed to register LowLatencyOffBodyDetector.");
            }

            return this.registered;
         }
      }
   }

   @Override
   public final void unregister() {
      synchronized (this.lock) {
         if (this.registered) {
            this.registered = false;
            this.sensorManager.unregisterListener(this.sensorListener);
            // Drops pending and delayed readings first; the null listener sent next then resets
            // the handler state to 0 without a callback.
            this.handler.removeCallbacksAndMessages((Object)null);
            Handler handler = this.handler;
            handler.sendMessage(handler.obtainMessage(3, (Object)null));
            this.registeredAtMillis = -1L;
         }
      }
   }
}
