/*
 * Detects when the user stops looking at the watch by running ungaze-state estimations back to
 * back on an executor thread, and reports each non-gazing result as a gesture event. start submits
 * one looping task and stop cancels it through interruption. Results are posted to a Handler on
 * the thread that called start, so notifyListeners runs there. The start time, shared by the task
 * and notifyListeners, drives a guard window that drops results arriving in the first 500 ms. The
 * gestures-enabled flag is reread on every pass of the loop.
 */
package com.android.clockwork.gestures.detector.ungaze;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;

import com.android.clockwork.gestures.detector.GestureEvent;
import com.android.clockwork.gestures.detector.WristGestureDetectorListener;
import com.android.clockwork.gestures.detector.gaze.GazeState;
import com.android.clockwork.gestures.detector.gaze.GazeStateFactory;
import com.android.clockwork.gestures.detector.gaze.UnGazeState.UnGazeStateParamsBuilder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

public final class DefaultUngazeDetector implements UngazeDetector {

  private static final boolean DEBUG = false;

  static final String TAG = DefaultUngazeDetector.class.getSimpleName();

  public static final int ZERO_INDEX;

  static {
    ZERO_INDEX = 0;
  }

  private static final int DEFAULT_ACCELEROMETER_SAMPLING_RATE_HZ = 100;

  /**
   * This is 200 ms of batching, expressed in microseconds.
   */
  private static final int DEFAULT_ACCELEROMETER_BATCHING_INTERVAL_US = 200 * 1000;

  /**
   * If gestures are disabled, use the following time (in ms) as the minimum time on target for
   * the ungaze estimation.
   */
  private static final long DEFAULT_MIN_TIME_ON_TARGET_MS_WITHOUT_GESTURES = 200;

  /**
   *  If an ungaze event happens within this many ms of the task starting up, then suppress the
   *  notification.
   */
  private static final double GUARD_TIME_MS = 500;

  private WristGestureDetectorListener mGestureListener;

  private final ExecutorService mExecutor;

  final Context mContext;

  /**
   * Handle of the estimation task. It is null until the first start, and done once the task has
   * been cancelled or has returned.
   */
  private Future mTaskFuture;

  int mAccelerometerSamplingRateHz;

  int mAccelerometerBatchingIntervalUs = DEFAULT_ACCELEROMETER_BATCHING_INTERVAL_US;

  long mStartTimeMs;

  /**
   * Atomic because the worker thread reads it on every pass, while setGesturesEnabled may be
   * called from other threads.
   */
  final AtomicBoolean mGesturesEnabled = new AtomicBoolean();

  public DefaultUngazeDetector(Context context, int accelerometerSamplingRateHz,
      boolean gesturesEnabled) {
    // A single-thread executor runs submitted tasks one after another, so a task started right
    // after a stop waits until the cancelled one has exited.
    this(context, accelerometerSamplingRateHz, gesturesEnabled, Executors.newSingleThreadExecutor());
  }

  public DefaultUngazeDetector(Context context, int accelerometerSamplingRateHz,
      boolean gesturesEnabled, ExecutorService executor) {
    mContext = context;
    mAccelerometerSamplingRateHz = accelerometerSamplingRateHz;
    mGesturesEnabled.set(gesturesEnabled);
    mExecutor = executor;
  }

  private static void logDebug(String debugMe) {
    if (DEBUG) {
      Log.d(TAG, debugMe);
    }
  }

  @Override
  public synchronized void setGestureDetectorListener(WristGestureDetectorListener listener) {
    mGestureListener = listener;
  }

  @Override
  public void setGesturesEnabled(boolean enableGestures) {
    // "set()" on an AtomicBoolean means "set to this value and return nothing", so we set()
    // instead of getAndSet().
    mGesturesEnabled.set(enableGestures);
  }

  @Override
  public synchronized void setSamplingRateHz(int samplingRateHz) {
    // Cancelling marks the current future done, so the following start always submits a fresh task
    // that uses the new rate.
    stop();
    mAccelerometerSamplingRateHz = samplingRateHz;
    start();
  }

  @Override
  public synchronized void start() {
    if (isEstimationTaskRunning()) {
      Log.d(TAG, "already started; leaving estimation task running.");
      return;
    }
    Log.d(TAG, "starting");
    startUngazeStateEstimation();
  }

  @Override
  public synchronized void stop() {
    Log.d(TAG, "stopping");
    if (isEstimationTaskRunning()) {
      // cancel(true) interrupts the worker thread. An estimate blocked at that point throws
      // InterruptedException, which ends the loop.
      mTaskFuture.cancel(true);
    }
  }

  private boolean isEstimationTaskRunning() {
    return mTaskFuture != null && !mTaskFuture.isDone();
  }

  private void startUngazeStateEstimation() {
    mStartTimeMs = SystemClock.elapsedRealtime();
    Log.d(TAG, "startUngazeStateEstimation(). startTime = " + mStartTimeMs);
    // Handler of the calling thread, used to deliver results back to it.
    final Handler mainThreadHandler = new Handler();
    mTaskFuture = mExecutor.submit(new Runnable() {
      @Override public void run() {
        long t0 = SystemClock.elapsedRealtime();
        logDebug("startUngazeStateEstimation::run(). t0 = " + t0);
        boolean isGazing = true;
        boolean estimationInterrupted = false;
        while (true) {
          // Parameters are rebuilt on each pass, so a change to the gestures flag applies from the
          // next estimation. Without gestures, the minimum time on target is forced to 200 ms;
          // otherwise the builder's default stays.
          UnGazeStateParamsBuilder builder = new UnGazeStateParamsBuilder();
          if (!mGesturesEnabled.get()) {
            builder.setMinTimeOnTargetMs(DEFAULT_MIN_TIME_ON_TARGET_MS_WITHOUT_GESTURES);
          }
          GazeState ungazingState = GazeStateFactory.createUnGazeStateWithParams(
              mContext, mAccelerometerSamplingRateHz, mAccelerometerBatchingIntervalUs,
              builder.build());
          try {
            isGazing = ungazingState.estimate();
          } catch (InterruptedException interupted) {
            logDebug("UngazeRecognizer was interrupted while estimating ungazing. t = "
                + SystemClock.elapsedRealtime());
            estimationInterrupted = true;
          } catch (UnsupportedOperationException e) {
            // Estimation is not supported on this device; end the task.
            estimationInterrupted = true;
          } catch (RuntimeException e) {
            Log.e(TAG, "Ungaze estimation failed; ending estimation task.", e);
            estimationInterrupted = true;
          } finally {
            // cleanup runs whether estimate returned or threw, before the loop decides whether to
            // exit.
            ungazingState.cleanup();
          }

          if (estimationInterrupted) {
            return; // This ends the thread's forever "while" loop, and ends the task.
          }
          // This is measured from mStartTimeMs, not t0. With the 500 ms guard, a result arriving
          // 300 ms after start is logged and dropped, while one arriving at 600 ms is posted.
          final double runTime = SystemClock.elapsedRealtime()  - mStartTimeMs;
          if (runTime >= GUARD_TIME_MS) {
            final boolean finalIsGazing = isGazing;
            // Gazing results are posted as well and then ignored in notifyListeners.
            mainThreadHandler.post(new Runnable() {
              @Override
              public void run() {
                notifyListeners(finalIsGazing);
              }
            });
          } else {
            Log.d(TAG, "Not considering ungaze event, due to runtime of "
                + runTime + " < " + GUARD_TIME_MS);
          }
        }
      }
    });
  }

  final synchronized void notifyListeners(boolean isGazing) {
    // Only a non-gazing result produces an event. Its duration is the time since start, truncated
    // to int milliseconds.
    if (!isGazing) {
      Log.d(TAG, "Ungaze event occurred; emitting gesture event!");
      long currentTime = SystemClock.elapsedRealtime();
      GestureEvent gesture = new GestureEvent(
          "GESTURE UNGAZE",
          CONFIDENCE_UNSPECIFIED,
          PROCESSING_LATENCY_UNSPECIFIED,
          (int)(currentTime - mStartTimeMs),
          mStartTimeMs,
          currentTime);
      if (mGestureListener != null) {
        mGestureListener.onGesture(gesture);
      }
    }
  }
}
