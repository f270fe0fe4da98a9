package com.android.clockwork.gestures.detector.gaze;

import android.hardware.SensorManager;
import android.os.SystemClock;
import android.util.Log;

import com.android.clockwork.gestures.detector.gaze.motion.MotionState;
import com.android.clockwork.gestures.detector.util.TimedVec3;

import java.util.Arrays;

import com.google.common.base.Preconditions;

/**
 * Base class for gaze states that derive from.
 * 1) Motion state - whether the user is moving.
 * 2) Orientation state - which direction the user is looking.
 * Subclasses implement logic for the combination of these state, which can be
 * different for gazing/not gazing, or entering/exiting gaze.
 */
public abstract class AbstractOrientationGazeState
    implements GazeState, SensorDataSource.AccelerometerListener {

  /**
   * Kept within 23 characters, the tag length Log.isLoggable accepts on older Android releases.
   */
  private static final String TAG = "AbstOrGazeState";

  /**
   * One instance is reused for every reading. Classifiers and the motion state receive it, and the
   * next reading overwrites it.
   */
  private final TimedVec3 mAccelReading = new TimedVec3(0L, 0, 0, 0);

  /** The orientation classifiers that can take an accelerometer reading and determine affinity. */
  private OrientationClassifier[] mOrientationClassifiers;

  /**
   * The affinity value produced by {@link OrientationClassifier}, if the
   * affinity is above the threshold, {@link GazeState} will consider it to be in a certain
   * state.
   * One for each of {@link OrientationClassifier} in {@link AbstractOrientationGazeState#mOrientationClassifiers}.
   */
  private double[] mOrientationAffinityValues;

  /**
   * The threshold for the affinity values for this state to be considered to be in the state.
   * If ANY of the affinity values in mOrientationAffinityValues reaches the threshold,
   * then we are in that state.
   */
  private double mOrientationStateThreshold;

  /**
   * How much of the history should we consider.
   * 0.8 means 80% of the information being used comes from history.
   */
  private double mHistoryWeight;

  /**
   * If the user enters [this state] and stays in it for at least the duration, returns true
   */
  private boolean mTerminateOnTarget = true;

  /**
   * If the user started in [this state] and still hasn't exited it, this will be true.
   * To avoid terminating immediately on start.
   */
  protected boolean mStartedInTargetState = false;

  /**
   * When the last time that entered target state.
   */
  private long mStartTimeOnTargetMs = Long.MAX_VALUE;

  /**
   * How long does target state have to be maintained before the sensor can be terminated.
   */
  private long mMinTimeOnTargetMs = 0;

  private final MotionState mMotionState;
  private final Object mLock = new Object();
  private SensorDataSource mSensorDataSource;

  private boolean mTargetState;
  private boolean mIsGazing;

  private long mEstimateBeginTimeMs;

  /**
   * An {@link SensorDataSource.AccelerometerListener} will be added to the passed in
   * {@link SensorDataSource} when construction finishes.
   */
  public AbstractOrientationGazeState(
          SensorDataSource sensorDataSource,
          OrientationClassifier[] orientationClassifiers,
          boolean targetState,
          double gazeAffinityThreshold,
          double initAffinity,
          double historyWeight,
          long minTimeOnTargetMs,
          boolean terminateOnTarget,
          MotionState motionState) {
    Preconditions.checkNotNull(sensorDataSource);
    mSensorDataSource = sensorDataSource;

    Preconditions.checkNotNull(orientationClassifiers);
    mOrientationClassifiers = orientationClassifiers;
    for (OrientationClassifier oc : mOrientationClassifiers) {
      Preconditions.checkNotNull(oc);
    }
    // One affinity per classifier, each starting at initAffinity. With no classifiers, isGazing()
    // is always false.
    mOrientationAffinityValues = new double[mOrientationClassifiers.length];
    Arrays.fill(mOrientationAffinityValues, initAffinity);

    mOrientationStateThreshold = gazeAffinityThreshold;
    mHistoryWeight = historyWeight;
    mMinTimeOnTargetMs = minTimeOnTargetMs;
    mTerminateOnTarget = terminateOnTarget;
    mMotionState = motionState;
    mTargetState = targetState;
    mIsGazing = !targetState;

    // Registered last, after every field above is set, because the callbacks read them.
    mSensorDataSource.setAccelerometerListener(this);
  }

  @Override
  public boolean requiresWakeLock() {
    return true;
  }

  @Override
  public boolean estimate() throws InterruptedException {
    if (Log.isLoggable(TAG, Log.DEBUG)) {
      mEstimateBeginTimeMs = SystemClock.elapsedRealtime();
      Log.d(TAG, "estimate() BEGIN " + isGazing() + " , time = " + mEstimateBeginTimeMs);
    }
    // The sensor is started before waiting so that incoming readings can wake the lock.
    mSensorDataSource.start();
    waitForTargetStateOrInterrupt();
    if (Log.isLoggable(TAG, Log.DEBUG)) {
      long delta = SystemClock.elapsedRealtime() - mEstimateBeginTimeMs;
      Log.d(TAG,"estimate() END (thread not interrupted)  , delta = " + delta);
    }
    synchronized (mLock) {
      return getEstimateToReturn();
    }
  }

  @Override
  public void onAccelDataDone(int accuracy) {
    synchronized (mLock) {
      // An unreliable accuracy report sets mIsGazing. Any report wakes the waiting estimate()
      // either way.
      if(accuracy == SensorManager.SENSOR_STATUS_UNRELIABLE ) {
        mIsGazing = true;
      }
      mLock.notify();
    }
  }

  @Override
  public void onAccelerometerData(long timestampMillis, float x, float y, float z) {
    synchronized (mLock) {
    mAccelReading.swapTo(timestampMillis,x,y,z);

    updateOrientationValue(mAccelReading);

    if (mMotionState != null) {
      updateMotionState(mAccelReading);
    }

    // Termination is timed only while the state equals the target and did not start there. Any
    // other reading resets the timer to Long.MAX_VALUE.
    if (isGazing() == mTargetState && !mStartedInTargetState) {
      boolean doneWaiting = checkForTermination(timestampMillis);
      if (doneWaiting) {
        synchronized (mLock) {
          mIsGazing = isGazing();
          mLock.notify();
        }
      }
    } else {
      mStartTimeOnTargetMs = Long.MAX_VALUE;
    }
    }
  }

  @Override
  public void cleanup() {
    mSensorDataSource.stop();
  }

  /**
   * Returns the value that estimate() returns.
   */
  protected boolean getEstimateToReturn() {
    return isGazing();
  }

  protected double getMinTimeOnTargetMs() {
    return mMinTimeOnTargetMs;
  }

  /**
   * Returns true if any of the orientation affinity values reaches the threshold.
   */
  protected boolean isGazing() {
    for (double affinityValue : mOrientationAffinityValues) {
      if (affinityValue >= mOrientationStateThreshold) {
        return true;
    }
    }
    return false;
  }

  private boolean checkForTermination(long timestamp) {
    // Math.min keeps the first on-target timestamp. E.g. with a 500 ms minimum and a first
    // on-target reading at 1000, the first reading at 1500 or later ends the wait.
    mStartTimeOnTargetMs = Math.min(mStartTimeOnTargetMs, timestamp);
    long onTargetDuration = timestamp - mStartTimeOnTargetMs;
    if (onTargetDuration >= getMinTimeOnTargetMs()
        && mTerminateOnTarget
        && !mStartedInTargetState) {
      return true;
    } else {
      return false;
    }
  }

  private void updateMotionState(TimedVec3 vec3) {
    // Whether the session started in the target state is taken only from the first reading.
    // Without a motion state, it is not set here.
    if (mMotionState.getNumReadings() == 0) {
      mStartedInTargetState = (isGazing() == mTargetState);
    }

    mMotionState.onAccelUpdate(vec3);

    // Significant motion clears the flag, so a target state reached after moving can end the wait.
    if (mMotionState.significantMotionSinceStart()) {
      mStartedInTargetState = false;
    }
  }

  /**
   * Update each orientation affinity value as a running average of the
   * soft decisions of its classifier.
   *
   * @param vec3 reading value
   */
  private void updateOrientationValue(TimedVec3 vec3) {
    for(int i=0; i<mOrientationClassifiers.length; i++) {
      double currentOrientationValue = mOrientationClassifiers[i].softDecision(vec3);

      // A running average: e.g. historyWeight 0.8, old value 0.5 and new value 1.0 give 0.4 + 0.2
      // = 0.6.
      mOrientationAffinityValues[i] = mOrientationAffinityValues[i] * mHistoryWeight
              + (1 - mHistoryWeight) * currentOrientationValue;

      if (Log.isLoggable(TAG, Log.DEBUG)) {
        Log.d(TAG, "updateOrientationValue() " + isGazing());
      }
    }
  }

  /**
   * Check once if we are in the target state (gaze/ungaze).
   * If we are not, this method waits until it is notified.
   *
   * @throws InterruptedException when the waiting thread is interrupted
   */
  private void waitForTargetStateOrInterrupt() throws InterruptedException {
    synchronized (mLock) {
      // Waits at most once. If already in the target state it returns at once. Otherwise any
      // notify ends the wait, and estimate() returns whatever state is current then.
      if (isGazing() != mTargetState) {
        mLock.wait();
      }
    }
  }
}
