/*
 * Checks whether the watch is off the wearer's body using the low-latency off-body sensor, and
 * stops the check after five seconds. Each start command registers a listener on the detector and
 * restarts a timeout task on a main-thread handler. Both the listener and the timeout task are
 * built with this service. If the sensor is missing, the service stops itself at once. onDestroy
 * unregisters the detector and drops any pending timeout.
 */
package com.google.android.clockwork.home;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.google.android.clockwork.system.security.KeyStoreHelper;

import unnamed.CheckOffBodyTimeoutTask;
import unnamed.LogUtil;
import unnamed.LlobDetector;
import unnamed.OffBodyCallbackAdapter;
import unnamed.OffBodyDetector;
import unnamed.OffBodyListener;

/**
 * Service that checks the off-body state with the low-latency off-body detector, giving up after a
 * timeout.
 */
public class CheckOffBodyService extends Service {

  private static final String TAG = "CheckOffBodyService";

  private static final int ONE_SEC_IN_MILLI = 1000;

  private static final int CHECK_OFF_BODY_TIMEOUT_MS = 5 * ONE_SEC_IN_MILLI;

  /**
   * Bound to the main looper in onCreate, so the timeout task runs on the main thread; onDestroy
   * sets it to null.
   */
  private Handler handler;

  private final OffBodyListener offBodyListener =
      new OffBodyCallbackAdapter(CheckOffBodyService.this, 1);

  private final Runnable timeoutTask = new CheckOffBodyTimeoutTask(CheckOffBodyService.this, 18);

  private SensorManager sensorManager;
  private OffBodyDetector offBodyDetector;
  public KeyStoreHelper keyStoreHelper;


  @Override
  public final IBinder onBind(Intent intent) {
    return null;
  }

  @Override
  public final void onCreate() {
    super.onCreate();
    LogUtil.debugLoggable(TAG, "onCreate");
    keyStoreHelper = new KeyStoreHelper();
    handler = new Handler(Looper.getMainLooper());
  }

  @Override
  public final void onDestroy() {
    LogUtil.debugLoggable(TAG, "onDestroy");

    // Unregistering here keeps the listener from staying registered after the service is
    // destroyed.
    if (offBodyDetector != null) {
      offBodyDetector.unregister();
      offBodyDetector = null;
    }

    if (handler != null) {
      // Removing the pending timeout keeps it from firing after the service is gone.
      handler.removeCallbacks(timeoutTask);
      handler = null;
    }

    super.onDestroy();
  }

  @Override
  public final int onStartCommand(Intent intent, int flags, int startId) {
    LogUtil.debugLoggableFormat(TAG, "onStartCommand %s", intent);

    // Looked up on the first start command and reused by later ones.
    if (sensorManager == null) {
      sensorManager = (SensorManager) this.getSystemService(Context.SENSOR_SERVICE);
    }

    if (!LlobDetector.isAvailable(sensorManager)) {
      LogUtil.debugLoggable(TAG, "No Low-latency off-body detector, exiting");
      stopSelf();
      // START_NOT_STICKY keeps the system from restarting a service that has no sensor to use.
      return START_NOT_STICKY;
    }
    // The detector is created once; later start commands reuse it and only register the listener
    // again.
    if (offBodyDetector == null) {
      LogUtil.debugLoggable(TAG, "Using Low-latency off-body detector");
      offBodyDetector = new LlobDetector(sensorManager);
    }

    LogUtil.debugLoggable(TAG, "checkOffBody");
    offBodyDetector.register(offBodyListener);

    // Check off body state for a maximum of 5 seconds.
    handler.removeCallbacks(timeoutTask);
    // Because the old timeout is removed first, a second start inside the window restarts the five
    // seconds instead of queuing a second timeout. For example, starts at 0 s and 3 s give a
    // single timeout at 8 s.
    handler.postDelayed(timeoutTask, CHECK_OFF_BODY_TIMEOUT_MS);
    // START_STICKY lets the system restart the service if it is killed while a check is running.
    return START_STICKY;
  }
}
