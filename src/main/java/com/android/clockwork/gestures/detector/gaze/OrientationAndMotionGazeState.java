package com.android.clockwork.gestures.detector.gaze;

import android.util.Log;

import com.android.clockwork.gestures.detector.util.TimedVec3;

import java.text.DecimalFormat;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import com.google.common.base.Preconditions;

/**
 * Gaze state estimator using motion and device orientation that calculates gazing state and, when
 * told to terminate on target, stops waiting once the user is found to be gazing on the watch long
 * enough.
 */
public final class OrientationAndMotionGazeState implements GazeState,
        SensorDataSource.AccelerometerListener {
  /**
   * Log tag kept short enough for the Android log tag limit.
   */
  private static final String TAG = "OriMotionGazeSt";
  private static final boolean DEBUG = false;
  private static final DecimalFormat decimalFormat = new DecimalFormat("#.##");

  /** Stores user-adjustable parameters for the algorithm. */
  static class Parameters {
    private static final long DEFAULT_PREAMBLE_TIME_MS = 300;
    private static final long DEFAULT_MIN_TIME_ON_TARGET_MS = 100;
    private static final double DEFAULT_MOTION_THRESHOLD = 0.05;
    /**
     * Holds three thresholds; the constructor repeats the last one for any extra classifiers.
     */
    private static final double[] DEFAULT_ORIENTATION_THRESHOLDS = new double[] {0.85, 0.80, 1.10};

    public final long preambleTimeMs;
    public final long minTimeOnTargetMs;
    public final double motionThreshold;
    public final double[] orientationThresholds;

    public Parameters() {
      preambleTimeMs = DEFAULT_PREAMBLE_TIME_MS;
      minTimeOnTargetMs = DEFAULT_MIN_TIME_ON_TARGET_MS;
      motionThreshold = DEFAULT_MOTION_THRESHOLD;
      // Cloned so that writes through the public array never reach the shared defaults.
      orientationThresholds = DEFAULT_ORIENTATION_THRESHOLDS.clone();
    }

    /**
     * Unparseable JSON gives all defaults, and each missing key falls back to its own default. A
     * missing or empty "orientationThresholds" array uses the default array, so the constructor's
     * non-empty check holds.
     */
    public Parameters(String jsonStr) {
      JSONTokener tokenizer = new JSONTokener(jsonStr);
      JSONObject obj = null;
      try {
        obj = (JSONObject) tokenizer.nextValue();
      } catch (JSONException e) {
        Log.e("GazeState", "Invalid JSON: " + jsonStr);
        preambleTimeMs = DEFAULT_PREAMBLE_TIME_MS;
        minTimeOnTargetMs = DEFAULT_MIN_TIME_ON_TARGET_MS;
        motionThreshold = DEFAULT_MOTION_THRESHOLD;
        orientationThresholds = DEFAULT_ORIENTATION_THRESHOLDS.clone();
        return;
      }

      preambleTimeMs = obj.optLong("preambleTimeMs", DEFAULT_PREAMBLE_TIME_MS);
      minTimeOnTargetMs = obj.optLong("minTimeOnTargetMs", DEFAULT_MIN_TIME_ON_TARGET_MS);
      motionThreshold = obj.optDouble("motionThreshold", DEFAULT_MOTION_THRESHOLD);

      JSONArray array = obj.optJSONArray("orientationThresholds");
      if (array != null && array.length() > 0) {
        orientationThresholds = new double[array.length()];
        for (int i = 0; i < array.length(); i++) {
          // Entries that are not numbers become 0.0, a threshold that any non-negative soft
          // decision meets.
          orientationThresholds[i] = array.optDouble(i,  0.0);
        }
      } else {
        orientationThresholds = DEFAULT_ORIENTATION_THRESHOLDS.clone();
      }
    }
  }

  private static final Parameters DEFAULT_PARAMETER_VALUES = new Parameters();
  /**
   * When true, reaching the target state wakes the waiting thread; otherwise the wait lasts until
   * the data source is done.
   */
  private final boolean mTerminateOnTarget;

  private SensorDataSource mSensorDataSource;

  // Data structures for orientation check
  private final int mNumberOfClassifiers;
  private OrientationClassifier[] mOrientationClassifiers;
  private final double[] mOrientationValues;
  private final double[] mOrientationThresholds;

  // Data for motion check
  private final double mMotionThreshold;
  private double mMotionValue;

  private final long mMinTimeOnTargetMs;
  private final long mPreambleTimeMs;
  /**
   * -1 means no sample yet. Long.MAX_VALUE for the on-target start means no gazing run is in
   * progress.
   */
  private long mStartTimeMs = -1;
  private long mStartTimeOnTargetMs = Long.MAX_VALUE;

  private boolean hasFirstSensorDataPoint = false;
  private final TimedVec3 mFirstSensorDataPoint = new TimedVec3(0, 0f, 0f, 0f);
  private final TimedVec3 mLatestSensorDataPoint = new TimedVec3(0, 0f, 0f, 0f);

  private final Object mLock = new Object();
  private boolean mIsGazing;

  public OrientationAndMotionGazeState(SensorDataSource sensorDataSource,
      OrientationClassifier[] classifiers, boolean terminateOnTarget) {
    this(sensorDataSource, classifiers, DEFAULT_PARAMETER_VALUES, terminateOnTarget);
  }

  public OrientationAndMotionGazeState(SensorDataSource sensorDataSource,
      OrientationClassifier[] classifiers, Parameters parameters, boolean terminateOnTarget) {
    Preconditions.checkNotNull(sensorDataSource);
    Preconditions.checkNotNull(classifiers);
    for (OrientationClassifier classifier : classifiers) {
      Preconditions.checkNotNull(classifier);
    }
    Preconditions.checkNotNull(parameters);
    Preconditions.checkNotNull(parameters.orientationThresholds);
    Preconditions.checkArgument(parameters.orientationThresholds.length > 0);

    mSensorDataSource = sensorDataSource;

    mOrientationClassifiers = classifiers;
    mNumberOfClassifiers = mOrientationClassifiers.length;
    mOrientationValues = new double[mNumberOfClassifiers];
    mOrientationThresholds = new double[mNumberOfClassifiers];

    // Projects the orientation threshold array provided by the parameter set to
    // an array of length equal to the number of provided orientation classifiers.
    // This creates the following mapping scheme:
    //
    // Parameter threshold array: [0] [1] [2] [3] [4] [5] [6]
    //
    // # of classifiers      [1 2 3]            [4 5 6 7 8 9 10]
    // # of thresholds      [1 2 3]            [1 2 3 4 5  6  7]
    // Index mapping       [0 1 2 2 2 2 2] -> [0 1 2 3 4 5  6]
    //
    // which simply replicates the highest-index thresholds when there are more
    // classifiers than elements of the threshold array. This allows arbitrarily
    // many classifiers to be used with a user-specified number of thresholds.
    final int numberOfThresholds = parameters.orientationThresholds.length;
    // With the default thresholds {0.85, 0.80, 1.10} and five classifiers this yields {0.85, 0.80,
    // 1.10, 1.10, 1.10}.
    for (int i = 0; i < mNumberOfClassifiers; i++) {
      if (i < numberOfThresholds) {
        mOrientationThresholds[i] = parameters.orientationThresholds[i];
      } else {
        mOrientationThresholds[i] = parameters.orientationThresholds[numberOfThresholds - 1];
      }
    }

    mMotionThreshold = parameters.motionThreshold;
    mMinTimeOnTargetMs = parameters.minTimeOnTargetMs;
    mPreambleTimeMs = parameters.preambleTimeMs;
    mTerminateOnTarget = terminateOnTarget;

    mIsGazing = false;

    // Sanity check satisfied. Assigning the listener as the last operation for the safety of
    // "this".
    mSensorDataSource.setAccelerometerListener(this);
  }

  /**
   * On ACCEL_ERROR the estimate reports gazing. Any other signal wakes the waiter with whatever
   * state it holds at that moment.
   */
  @Override
  public void onAccelDataDone(int errorCode) {
    synchronized (mLock) {
      if (errorCode == SensorDataSource.ACCEL_ERROR) {
        mIsGazing = true;
      }
      mLock.notify();
    }
  }

  /**
   * Waits for a determination to be made about whether the user is gazing, and then returns the
   * result of this determination. The result is obtained from accelerometer-based estimation. The
   * waiting can be interrupted when accelerometer hits completion condition naturally or manually.
   *
   * @return A boolean indicating whether the user is gazing at their watch.
   * @throws InterruptedException
   *           if the waiting thread is interrupted.
   */
  @Override
  public boolean estimate() throws InterruptedException {
    // Start before waiting: samples, and the notify that ends the wait, arrive through the
    // listener callbacks.
    mSensorDataSource.start();
    waitForTargetStateOrInterrupt();

    synchronized (mLock) {
      return mIsGazing;
    }
  }

  private static void logDebug(String logInfo) {
    Log.d(TAG, logInfo);
  }

  private void logStatus() {
    StringBuilder statusInfo = new StringBuilder();
    TimedVec3 autoClockedVec = mLatestSensorDataPoint;
    statusInfo.append("T=")
        .append(decimalFormat.format((autoClockedVec.t - mStartTimeMs) / 1000f))
        .append(" (")
        .append(decimalFormat.format(autoClockedVec.x))
        .append(", ")
        .append(decimalFormat.format(autoClockedVec.y))
        .append(", ")
        .append(decimalFormat.format(autoClockedVec.z))
        .append(")");

    for (int i = 0; i < mNumberOfClassifiers; i++) {
      statusInfo.append(" #")
          .append(i)
          .append(" orientation=")
          .append(decimalFormat.format(mOrientationValues[i]))
          .append("/")
          .append(decimalFormat.format(mOrientationThresholds[i]));
    }
    logDebug(statusInfo
        .append(" motion=")
        .append(decimalFormat.format(mMotionValue))
        .append("/")
        .append(decimalFormat.format(mMotionThreshold))
        .append(" isGazing=").append(mIsGazing)
        .toString());
  }

  /**
   * The wait is released only after gazing has lasted mMinTimeOnTargetMs, measured from the
   * earliest sample of the current run. Any non-gazing sample resets the run. Example: gazing from
   * t=1000 with the default 100 ms releases at the first sample with t >= 1100.
   */
  private void stopIfGazeIsOnTargetState() {
    if (mIsGazing) {
      // Updates the start gaze time.
      mStartTimeOnTargetMs = Math.min(mStartTimeOnTargetMs,
          mLatestSensorDataPoint.t);
      if (mLatestSensorDataPoint.t - mStartTimeOnTargetMs >= mMinTimeOnTargetMs) {
        synchronized (mLock) {
          mLock.notify();
        }
      }
    } else {
      mStartTimeOnTargetMs = Long.MAX_VALUE;
    }
  }

  private void updateGazeState() {
    boolean isGazing = false;
    // Gazing needs enough motion and at least one classifier at or above its own threshold. With
    // no classifiers, motion alone decides.
    if (mMotionValue >= mMotionThreshold) {
      isGazing = mNumberOfClassifiers == 0;
      for (int i = 0; i < mNumberOfClassifiers; i++) {
        if (mOrientationValues[i] >= mOrientationThresholds[i]) {
          isGazing = true;
          break;
        }
      }
    }

    synchronized (mLock) {
      mIsGazing = isGazing;
    }
  }

  private void updateMotionValue() {
    // Motion is measured against the first sample after the preamble, not the previous sample. The
    // sample that sets that reference therefore always gives 0.
    mMotionValue = Math.abs(mFirstSensorDataPoint.angleBetween(mLatestSensorDataPoint));
  }

  private void updateOrientationValue() {
    for (int i = 0; i < mNumberOfClassifiers; i++) {
      mOrientationValues[i] = mOrientationClassifiers[i].softDecision(mLatestSensorDataPoint);
    }
  }

  private void updateSensorDataBuffers(long time, float x, float y, float z) {
    // The reference point is set only once, from the first sample that survives the preamble.
    if (!hasFirstSensorDataPoint) {
      mFirstSensorDataPoint.swapTo(time, x, y, z);
      hasFirstSensorDataPoint = true;
    }
    mLatestSensorDataPoint.swapTo(time, x, y, z);
  }

  @Override
  public void onAccelerometerData(long t, float x, float y, float z) {
    // The first sample starts the clock. With the default 300 ms and a first sample at t=5000,
    // samples before t=5300 are dropped.
    if (mStartTimeMs < 0) {
      mStartTimeMs = t;
    }
    if (t < mStartTimeMs + mPreambleTimeMs) {
      // Wait for the time period before the actual gesture movement so that we can calculate
      // the motion value compared with the first sensor data point.
      return;
    }
    updateSensorDataBuffers(t, x, y, z);
    updateOrientationValue();
    updateMotionValue();

    // Order matters: the gaze state uses the orientation and motion values just computed from this
    // sample.
    updateGazeState();
    if (mTerminateOnTarget) {
      stopIfGazeIsOnTargetState();
    }
  }

  @Override
  public void cleanup() {
    mSensorDataSource.stop();
  }

  /** Returns whether this GazeState estimator requires a wake lock. */
  @Override
  public boolean requiresWakeLock() {
    return true;
  }

  /**
   * Checked under the lock, so a gazing state set before this thread arrives skips the wait. There
   * is no loop, so any single notify ends the wait.
   */
  private void waitForTargetStateOrInterrupt() throws InterruptedException {
    synchronized (mLock) {
      if (!mIsGazing) {
        mLock.wait();
      }
    }
  }
}
