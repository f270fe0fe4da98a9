/*
 * Runs an off-body detector that follows the keyguard, and hands lock-state changes to an
 * OffBodyController. onCreate picks the detector. It uses the low-latency detector when
 * LlobDetector reports it available, combined with an activity-recognition detector when a flag is
 * set, and otherwise the activity-recognition detector alone. onBind reports the current lock
 * state to the controller but returns no binder. onCreate and onDestroy pair the receiver
 * registration, and onDestroy also unregisters the controller's detector and stops its
 * oobeObserver. dump and onBind both rely on onCreate having set the keyguard manager and
 * controller.
 */
package com.google.android.clockwork.home.offbody;

import android.app.KeyguardManager;
import android.content.Intent;
import android.hardware.SensorManager;
import android.os.IBinder;

import java.io.FileDescriptor;
import java.io.PrintWriter;

import unnamed.AmbientOffBodyDetector;
import com.google.android.clockwork.common.time.DefaultClock;
import unnamed.CombinedOffBodyDetector;
import unnamed.ElapsedTimes;
import unnamed.InjectingService;
import unnamed.IndentingPrinter;
import unnamed.KeyguardStateReceiver;
import unnamed.LlobDetector;
import unnamed.LogUtil;
import unnamed.OffBodyController;
import unnamed.OffBodyDetector;
import unnamed.OffBodyDetectionManager;
import unnamed.Provider3;
import unnamed.RegistrableReceiver;
import unnamed.WearFlags;

public final class KeyguardOffBodyService extends InjectingService {
  public KeyguardManager mKeyguardManager;
  private final RegistrableReceiver receiverRegistrar =
      new KeyguardStateReceiver(this);
  public OffBodyController offBodyManager;
  /**
   * Read only once, in onCreate; if it is still null then, the controller gets false.
   */
  public Provider3 lowLatencyFlag;

  @Override
  protected final void dump(FileDescriptor fd, PrintWriter writer, String[] args) {
    super.dump(fd, writer, args);
    // Any Throwable from the keyguard calls or the controller's dumpState is written with its
    // stack trace to the same writer instead of escaping.
    try {
      IndentingPrinter indentingPrinter = new IndentingPrinter(writer);
      indentingPrinter.println("Keyguard password is set: " +
              mKeyguardManager.isKeyguardSecure());
      indentingPrinter.println("Keyguard is currently locked: " +
              mKeyguardManager.isKeyguardLocked());
      offBodyManager.dumpState(indentingPrinter, true);
      indentingPrinter.flush();
    } catch (Throwable cause) {
      writer.println("Caught exception while dumping: " + cause.getMessage());
      cause.printStackTrace(writer);
    }
  }

  @Override
  public final IBinder onBind(Intent intent) {
    // On a device with no secure keyguard, binding reports nothing to the controller.
    if (mKeyguardManager.isKeyguardSecure()) {
      int extra = 0;
      if (intent != null) {
        // A null intent or a missing extra both give a start reason of 0.
        extra = intent.getIntExtra("start_reason", 0);
      }
      offBodyManager.onLockStateChanged(mKeyguardManager.isKeyguardLocked(), extra);
    }
    // Callers get no interface back, so binding is used only to trigger the lock-state report
    // above.
    return null;
  }

  @Override
  public final void onCreate() {
    super.onCreate();
    LogUtil.debug("KeyguardOffBodyService", "onCreate");
    receiverRegistrar.register(this);
    mKeyguardManager = (KeyguardManager) getSystemService("keyguard");
    OffBodyDetector detector;
    SensorManager sensorManager = (SensorManager) getSystemService("sensor");
    // Prefer the low-latency sensor when present, optionally combined with activity recognition.
    if (LlobDetector.isAvailable(sensorManager)) {
      LlobDetector llobOffBodyDetector = new LlobDetector(sensorManager);
      // When the flag is true, the low-latency detector is paired with activity recognition and a
      // clock.
      if ((Boolean) WearFlags.useArOffBodyDetectionWithLlob.get())
      {
          AmbientOffBodyDetector ambientOffBodyDetector =
              createActivityRecognitionDetector();
          ElapsedTimes elapsedTimes = (ElapsedTimes) DefaultClock.INSTANCE.get(this);
          CombinedOffBodyDetector combinedOffBodyDetector =
              new CombinedOffBodyDetector(llobOffBodyDetector, ambientOffBodyDetector, elapsedTimes);
          detector = combinedOffBodyDetector;
          LogUtil.info("KeyguardOffBodyService",
                  "Using Activity Recognition and Low-latency off-body detector");
      }
      else
      {
          detector = llobOffBodyDetector;
          LogUtil.info("KeyguardOffBodyService", "Using Low-latency off-body detector");
      }
    } else {
      // Without the low-latency sensor, the flag above is never read, and only activity
      // recognition is used.
      detector = createActivityRecognitionDetector();
      LogUtil.info("KeyguardOffBodyService", "Using Activity Recognition off-body detector");
    }
    offBodyManager =
        new OffBodyController(this, mKeyguardManager, detector, lowLatencyFlag != null && ((Boolean) lowLatencyFlag.get()).booleanValue());
  }

  @Override
  public final void onDestroy() {
    LogUtil.debugLoggable("KeyguardOffBodyService", "onDestroy");
    receiverRegistrar.unregister(this);
    // Teardown reaches through the controller to its detector and observer, so onCreate must have
    // built the controller.
    offBodyManager.offBodyDetector.unregister();
    offBodyManager.oobeObserver.stopObservingOobeCompletion();
    super.onDestroy();
  }

  private final AmbientOffBodyDetector createActivityRecognitionDetector() {
    // Slow and fast interval flags are passed to the detection manager.
    return new AmbientOffBodyDetector(
        this,
        new OffBodyDetectionManager(
            this,
            1,
                WearFlags.activityDetectionKeyguardIntervalSlowMs,
                WearFlags.activityDetectionKeyguardIntervalFastMs));
  }
}
