package com.google.android.clockwork.common.offbody;

import android.annotation.TargetApi;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.logging.CwEventLogger;

/**
 * An {@link OffBodyDetector} which reports whether a user is currently wearing a Wear device.
 *
 * <p>The sensor used for detection, {@link Sensor#TYPE_LOW_LATENCY_OFFBODY_DETECT}, is a wake-up
 * sensor. That means that if off-body is detected while the AP is in suspend, that event will not be
 * dropped but instead the AP will be woken.
 */
@TargetApi(25)
public final class LowLatencyOffBodyDetector implements OffBodyDetector {

  /**
   * Returns whether the low latency off-body sensor is available in this {@link SensorManager}.
   */
  public static boolean isDetectorAvailable(SensorManager sensorManager) {
    // Only the wake-up variant counts, so a device with only a non-wake-up sensor reports
    // unavailable.
    Sensor sensor =
        sensorManager.getDefaultSensor(Sensor.TYPE_LOW_LATENCY_OFFBODY_DETECT, true /* wakeUp */);
    return sensor != null;
  }

  private final SensorEventListener sensorEventListener = new LowLatencyOffBodyDetector$1(this);

  // Guarded by lock.
  private boolean isRegistered;

  private final SensorManager sensorManager;
  private final Sensor sensor;
  public final Handler handler;

  public final Object lock = new Object();

  // Message type for the handler that updates the callback.
  private static final int UPDATE_CALLBACK = 3;

  /**
   * -1 while unregistered; otherwise the elapsedRealtime of registration, which is the base for
   * the three-second hold on the first off-body report.
   */
  public long registeredElapsedTime = -1;

  // Whether the first off-body report after registration still has to be delayed.
  public boolean waitToReportOffBody = true;

  @Override
  public boolean registerOffBodyDetection(OffBodyDetector$OffBodyCallback callback) {
    if (sensor == null) {
      // No off-body sensor on this device
      Log.e("LlobDetector", "Unable to register sensor because it is not available for this device");
      return false;
    }

    // Timestamp and flag are reset under lock before the listener is registered, because sensor
    // events can arrive as soon as it is.
    synchronized (lock) {
      if (!isRegistered) {
        registeredElapsedTime = SystemClock.elapsedRealtime();
        waitToReportOffBody = true;

        // Hand the callback over to the handler.
        handler.sendMessage(handler.obtainMessage(UPDATE_CALLBACK, callback));

        // The callback message was queued first, so the main looper installs it before handling
        // any worn-state message this listener posts.
        isRegistered = sensorManager.registerListener(
            sensorEventListener, sensor, 0 /* samplingPeriodUs */, 0 /* maxReportLatencyUs */);
        if (!isRegistered) {
          Log.e("LlobDetector", "Failed to register LowLatencyOffBodyDetector.");
        }
        return isRegistered;
      } else {
        // Already registered: the earlier callback stays in place and this one is ignored.
        return true;
      }
    }
  }

  @Override
  public void unregisterOffBodyDetection() {
    synchronized (lock) {
      if (isRegistered) {
        isRegistered = false;
        sensorManager.unregisterListener(sensorEventListener);
        // Drops pending worn-state messages, including a held-back first off-body report, so none
        // are delivered after unregistering.
        handler.removeCallbacksAndMessages(null);

        // This is needed to remove the callback.
        handler.sendMessage(handler.obtainMessage(UPDATE_CALLBACK, null));

        registeredElapsedTime = -1;
      }
    }
  }

  private boolean isRegistered() {
    synchronized (lock) {
      return this.isRegistered;
    }
  }

  // Thread safe
  @Override
  public void dumpState(IndentingPrintWriter pw, boolean report) {
    synchronized (lock) {
      pw.println(getClass().getCanonicalName());
      pw.increaseIndent();

      // isRegistered() takes lock again; Java monitors are reentrant, so this does not deadlock.
      pw.printPair("isRegistered", isRegistered());
      pw.printPair("registeredElapsedTime", registeredElapsedTime);
      pw.printPair("Current elapsed time", SystemClock.elapsedRealtime());
      pw.printPair("waitToReportOffBody", waitToReportOffBody);
      // Always 0, the same period passed to registerListener.
      pw.printPair("Sampling period (us)", 0 /* microseconds */);
      pw.printPair("sensor", sensor);
      pw.decreaseIndent();
      pw.print("\n");
    }
  }

  /**
   * Constructs an off-body detector that uses the low latency off-body detection sensor if it
   * exists.
   */
  public LowLatencyOffBodyDetector(SensorManager sensorManager, CwEventLogger cwEventLogger) {
    this.sensorManager = sensorManager;

    // May be null when the device lacks the sensor; registration then returns false.
    this.sensor =
        this.sensorManager.getDefaultSensor(Sensor.TYPE_LOW_LATENCY_OFFBODY_DETECT, true /* wakeUp */);
    // Main thread handler that tracks the worn state and delivers it to the callback.
    this.handler = new LowLatencyOffBodyDetector$WornStateHandler(Looper.getMainLooper(), cwEventLogger);
  }
}
