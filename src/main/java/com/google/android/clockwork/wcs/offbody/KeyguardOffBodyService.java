/*
 * Runs keyguard-linked off-body detection as a bound service whose binding only serves to start
 * it. onCreate picks a detector: the low-latency sensor detector when the SensorManager supports
 * it, otherwise activity recognition with slow and fast intervals. It then wraps the detector in a
 * controller together with the keyguard manager, settings and an event logger. onBind starts that
 * controller only when a secure keyguard is set, and onDestroy releases the controller's detector
 * and lock handler.
 */
package com.google.android.clockwork.wcs.offbody;

import android.app.KeyguardManager;
import android.content.Intent;
import android.hardware.SensorManager;
import android.os.IBinder;

import java.io.FileDescriptor;
import java.io.PrintWriter;

import unnamed.ReceiverHelper;
import unnamed.IndentingPrinter;
import unnamed.EventLogger;
import unnamed.Log2;
import com.google.android.clockwork.common.offbody.LowLatencyOffBodyDetector;
import unnamed.OffBodyDetector;
import unnamed.OffBodyFlags;
import unnamed.ActivityRecognitionOffBodyDetector;
import unnamed.OnBodyDetectionClient;
import unnamed.KeyguardOffBodyServiceBase;
import unnamed.KeyguardStateReceiver;
import unnamed.KeyguardOffBodyController;
import unnamed.ComponentProvider;
import unnamed.RemoteActionHandlerProvider;

public final class KeyguardOffBodyService extends KeyguardOffBodyServiceBase {
  public ComponentProvider configProvider;
  public RemoteActionHandlerProvider settings;
  /**
   * Registered in onCreate and unregistered in onDestroy, so it is live only while the service
   * exists.
   */
  private final ReceiverHelper lifecycleListener = new KeyguardStateReceiver(this);
  /**
   * Assigned in onCreate only when still null, so a value set beforehand is kept.
   */
  public KeyguardManager keyguardManager;
  public KeyguardOffBodyController detectionController;

  @Override
  protected final void dump(FileDescriptor fd, PrintWriter writer, String[] strArr) {
    // The base dump runs outside the try, so its output comes first and its failures are not
    // caught here.
    super.dump(fd, writer, strArr);
    try {
      IndentingPrinter indentingPrintWriter = new IndentingPrinter(writer);
      indentingPrintWriter.println("Keyguard password is set: "
          + this.keyguardManager.isKeyguardSecure());
      indentingPrintWriter.println("Keyguard is currently locked: "
          + this.keyguardManager.isKeyguardLocked());
      this.detectionController.dump(indentingPrintWriter, true);
      indentingPrintWriter.flush();
    } catch (Throwable e) {
      writer.println("Caught exception while dumping: ".concat(String.valueOf(e.getMessage())));
      e.printStackTrace(writer);
    }
  }

  @Override
  public final IBinder onBind(Intent intent) {
    // Without a secure keyguard the controller is not started and binding does nothing.
    if (this.keyguardManager.isKeyguardSecure()) {
      // A null intent or a missing extra both give reason 0.
      int reason = intent != null ? intent.getIntExtra("start_reason", 0) : 0;
      this.detectionController.handleStart(this.keyguardManager.isKeyguardLocked(), reason);
    }
    // No interface is returned to the binding client.
    return null;
  }

  @Override
  public final void onCreate() {
    super.onCreate();
    Log2.verbose("KeyguardOffBodyService", "onCreate");
    lifecycleListener.register(this);

    if (this.keyguardManager == null) {
      this.keyguardManager = getSystemService(KeyguardManager.class);
    }
    SensorManager sensorManager = getSystemService(SensorManager.class);
    OffBodyDetector detector;
    if (LowLatencyOffBodyDetector.isSupported(sensorManager)) {
      detector = new LowLatencyOffBodyDetector(sensorManager);
      Log2.info("KeyguardOffBodyService", "Using Low-latency off-body detector");
    } else {
      detector = new ActivityRecognitionOffBodyDetector(this,
          new OnBodyDetectionClient(this, OffBodyFlags.slowInterval, OffBodyFlags.fastInterval));
      Log2.info("KeyguardOffBodyService", "Using Activity Recognition off-body detector");
    }
    // configProvider must be non-null here whenever the controller has not been preset.
    if (this.detectionController == null) {
      this.detectionController = new KeyguardOffBodyController(this, this.keyguardManager, detector, this.settings, (EventLogger) this.configProvider.get());
    }
  }

  @Override
  public final void onDestroy() {
    Log2.debug("KeyguardOffBodyService", "onDestroy");
    lifecycleListener.unregister(this);
    // Relies on onCreate having created or kept a controller; a null one would throw here.
    KeyguardOffBodyController controller = this.detectionController;
    controller.detector.release();
    controller.lockHandler.release();
    super.onDestroy();
  }
}
