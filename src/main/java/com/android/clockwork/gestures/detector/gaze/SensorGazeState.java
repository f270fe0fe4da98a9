package com.android.clockwork.gestures.detector.gaze;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * A {@link GazeState} backed by a SensorManager gaze sensor.
 */
public final class SensorGazeState implements GazeState, SensorEventListener {

    /**
     * Tag string for log messages; it follows any rename of the class.
     */
    private static final String TAG = SensorGazeState.class.getSimpleName();

    private final SensorManager mSensorManager;
    private final Sensor mGazeSensor;
    private final Object mLock = new Object();

    private boolean mIsGazing;
    private boolean mHasEvent;

    public SensorGazeState(SensorManager sensorManager, Sensor gazeSensor) {
        mSensorManager = sensorManager;
        mGazeSensor = gazeSensor;
    }

    @Override
    public void cleanup() {
        // Unregisters this listener from every sensor it was registered with.
        mSensorManager.unregisterListener(this);
    }

    @Override
    public boolean estimate() throws InterruptedException {
        // Reset mIsGazing. If it's true, it should be set in the first onSensor callback.
        mIsGazing = false;

        // Try to unregister in case we're already registered.
        mSensorManager.unregisterListener(this);
        synchronized (mLock) {
            mHasEvent = false;
        }

        // mIsGazing is cleared and any earlier registration dropped before this, so the result
        // comes only from an event of this registration.
        mSensorManager.registerListener(this, mGazeSensor, SensorManager.SENSOR_DELAY_FASTEST);

        synchronized (mLock) {
            // Blocks until onSensorChanged has delivered an event; an interrupt ends the wait with
            // InterruptedException.
            while (!mHasEvent) {
                mLock.wait();
            }
            return mIsGazing;
        }
    }

    @Override
    public boolean requiresWakeLock() {
        // A wake-up sensor delivers events while the device sleeps, so a wake lock is needed only
        // for a non-wake-up sensor.
        return !mGazeSensor.isWakeUpSensor();
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {}

    @Override
    public final void onSensorChanged(SensorEvent event) {
        synchronized (mLock) {
            // The cast truncates toward zero, so 0.9 reads as not gazing and only values of at
            // least 1 count.
            mIsGazing = (int) event.values[0] > 0;
            mHasEvent = true;
            mLock.notify();
        }
    }
}
