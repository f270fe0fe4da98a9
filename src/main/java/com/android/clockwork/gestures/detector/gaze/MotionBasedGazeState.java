/*
 * Decides whether the wearer is gazing by watching accelerometer samples for short bursts of
 * movement. estimate starts the sensor source and blocks on a shared lock for up to five seconds.
 * The sensor callback feeds each sample through a smoothed per-axis change filter and tests three
 * axis patterns. Once any pattern has fired, the callback wakes the waiting thread and stops the
 * source. A sensor source must be set before estimate or cleanup is called.
 */
package com.android.clockwork.gestures.detector.gaze;

import android.util.Log;

import com.android.clockwork.gestures.detector.SinglePointTiltDetector;

public final class MotionBasedGazeState implements GazeState,
        SensorDataSource.AccelerometerListener {
    private static final String TAG = MotionBasedGazeState.class.getSimpleName();

    private static final float SHAKE_XZ_THRESH_X = 0.5f;
    private static final float SHAKE_XZ_THRESH_Y = 0.75f;
    private static final float SHAKE_XZ_THRESH_Z = 0.5f;
    private static final float SHAKE_YZ_THRESH_X = 0.75f;
    private static final float SHAKE_YZ_THRESH_Y = 0.5f;
    private static final float SHAKE_YZ_THRESH_Z = 0.5f;
    private static final float SHAKE_DOM_Y_THRESH_X = 0.5f;
    private static final float SHAKE_DOM_Y_THRESH_Y = 0.75f; // y-axis element is dom
    private static final float SHAKE_DOM_Y_THRESH_Z = 0.5f;

    /**
     * Upper bound on how long estimate blocks; a false result means no pattern fired within this
     * window.
     */
    private static final long SENSOR_DATA_COLLECTION_DURATION_MS = 5000;
    /**
     * Guards the wait/notify handshake between the thread in estimate and the sensor callback.
     */
    private final Object mLock = new Object();

    private float mX, mY, mZ;
    private float mLastX, mLastY, mLastZ;

    private float mHighPassX;
    private float mHighPassY;
    private float mHighPassZ;

    private long mNum;

    private SensorDataSource mSensorDataSource;

    private SinglePointTiltDetector mSinglePointTiltDetector;

    /**
     * These three flags form the gaze result; once set, the shown code never clears them, so a
     * later estimate returns true without waiting.
     */
    private boolean mIsShakePitch;

    private boolean mIsShakeRoll;

    private boolean mIsShakeYaw;

    @Override
    public boolean estimate() throws InterruptedException {
        mSensorDataSource.start();
        waitForGazeOrTimeout();
        Log.d(TAG, "estimate() " + isGazing());
        return isGazing();
    }

    @Override
    public void cleanup() {
        mSensorDataSource.stop();
    }

    @Override
    public boolean requiresWakeLock() {
        return true;
    }

    public void setSensorDataSource(SensorDataSource sensorDataSource) {
        Log.d(TAG, "setSensorDataSource");
        mSensorDataSource = sensorDataSource;
        sensorDataSource.setAccelerometerListener(this);
    }

    public void setSinglePointTiltDetector(SinglePointTiltDetector singlePointTiltDetector) {
        Log.d(TAG, "setSinglePointTiltDetector");
        mSinglePointTiltDetector = singlePointTiltDetector;
    }

    // Implements AccelorometerListener
    @Override
    public void onAccelerometerData(long timeInMillis, float x, float y, float z) {
        updateOrientationValue(timeInMillis, x, y, z);
    }

    @Override
    public void onAccelDataDone(int numSecs) {
    }

    private void updateOrientationValue(long timeInMillis, float x, float y, float z) {
        calcHighPassFilterValues(x, y, z);

        mNum++;
        // The filter starts from zero readings, so the first change is the whole reading: a
        // reading of 9.8 puts about 2.94 in the filter, and four more samples decay that by 0.3^4
        // to about 0.024 before any check runs.
        if (mNum < 5) {
            // Ignore the first four samples.
            return;
        }
        checkForRoll();
        checkForPitch();
        checkForYaw();
        // Taking the lock pairs with waitForGazeOrTimeout: either the waiter sees a set flag
        // before it waits, or it is already waiting when notify runs.
        synchronized (mLock) {
            if (isGazing()) {
                mLock.notify();
                cleanup();
            }
        }
    }

    private void waitForGazeOrTimeout() throws InterruptedException {
        synchronized (mLock) {
            // Skipping the wait when a flag is already set avoids sleeping the full five seconds
            // for a notify that has already happened.
            if (!isGazing()) {
                mLock.wait(SENSOR_DATA_COLLECTION_DURATION_MS);
            }
        }
    }

    private void checkForPitch() {
        float x = mHighPassX;
        float y = mHighPassY;
        float z = mHighPassZ;

        // Pitch: changes on x and z are both at least 0.5 while y stays below 0.75.
        if ((x >= SHAKE_XZ_THRESH_X)
                && (z >= SHAKE_XZ_THRESH_Z)
                && !(y >= SHAKE_XZ_THRESH_Y)) {
            mIsShakePitch = true;
            Log.d(TAG, "PITCH. HPF x, y, z = [" + String.format("%.3f %.3f %3f", mHighPassX,
                    mHighPassY,
                    mHighPassZ) + "]");
        }
    }

    private void checkForRoll() {
        float x = mHighPassX;
        float y = mHighPassY;
        float z = mHighPassZ;

        // Roll: changes on y and z are both at least 0.5 while x stays below 0.75.
        if ((y >= SHAKE_YZ_THRESH_Y)
                && (z >= SHAKE_YZ_THRESH_Z)
                && !(x >= SHAKE_YZ_THRESH_X)) {
            mIsShakeRoll = true;
            Log.d(TAG, "ROLL. HPF x, y, z = [" + String.format("%.3f %.3f %3f", mHighPassX,
                    mHighPassY,
                    mHighPassZ) + "]");
        }
    }

    private void checkForYaw() {
        float x = mHighPassX;
        float y = mHighPassY;
        float z = mHighPassZ;

        // Yaw: the y change is at least 0.75 while x and z both stay below 0.5, so y must clearly
        // dominate.
        if ((!(x >= SHAKE_DOM_Y_THRESH_X)) && (y >= SHAKE_DOM_Y_THRESH_Y)
                && !(z >= SHAKE_DOM_Y_THRESH_Z)) {
            mIsShakeYaw = true;
            Log.d(TAG, "YAW. HPF x, y, z = [" + String.format("%.3f %.3f %3f", mHighPassX,
                    mHighPassY,
                    mHighPassZ) + "]");
        }
    }

    private boolean isGazing() {
        return mIsShakePitch || mIsShakeRoll || mIsShakeYaw;
    }

    private static final float ALPHA = 0.3f;

    // Smoothed magnitude of the per-axis change between consecutive samples.
    private void calcHighPassFilterValues(float x, float y, float z) {
        mLastX = mX;
        mX = x;
        // Each axis keeps 0.3 of its old value and adds 0.3 of the absolute change; a steady
        // change of d per sample settles at 0.3d/0.7, about 0.43d, so a repeated jump of 2 settles
        // near 0.86, enough for the yaw y test.
        mHighPassX = ALPHA * mHighPassX + ALPHA * Math.abs(mX - mLastX);

        mLastY = mY;
        mY = y;
        mHighPassY = ALPHA * mHighPassY + ALPHA * Math.abs(mY - mLastY);

        mLastZ = mZ;
        mZ = z;
        mHighPassZ = ALPHA * mHighPassZ + ALPHA * Math.abs(mZ - mLastZ);
        Log.d(TAG, "HPF x, y, z = [" + String.format("%.3f %.3f %3f", mHighPassX, mHighPassY,
                mHighPassZ) + "]");
    }
}
