/*
 * Streams accelerometer readings into a circular buffer that holds about three seconds of samples
 * at the configured rate, and holds a partial wake lock while capture runs. start registers the
 * listener with batching, acquires the lock and begins a trace section. stop unregisters the
 * listener, releases the lock and ends that section. mCapturing makes a repeated start or stop do
 * nothing. Gesture events that arrive through onGesture are forwarded to the registered listener,
 * if one is set.
 */
package com.android.clockwork.gestures.detector;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.PowerManager;
import android.os.Trace;

import com.android.clockwork.gestures.detector.util.CircularBuffer;
import com.android.clockwork.gestures.detector.util.TimedVec3;

import com.google.common.base.Preconditions;

final class ReadOnlyWristGestureDetector implements WristGestureDetector, SensorEventListener, GestureClassifierListener {
    private static final boolean DEBUG = false;
    private static final String  TAG   = ReadOnlyWristGestureDetector.class.getSimpleName();

    /**
     * A single scratch vector is reused for every event instead of allocating one per sample.
     */
    private final TimedVec3            mTempVector    = new TimedVec3(0L, 0.0F, 0.0F, 0.0F);
    private final int                  mSamplingRate;
    private final CircularBuffer       mCircularBuffer;

    private SensorManager              mSensorManager;
    private PowerManager.WakeLock      mWakeLock;
    private Sensor                     mAccel;
    private WristGestureDetectorListener mGestureDetectorListner;

    private boolean                    mCapturing                = false;

    public ReadOnlyWristGestureDetector(
            Context context,
            int defaultSamplingRate) {
        Preconditions.checkNotNull(context);
        mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        mAccel = SensorUtil.getAccelerometer(mSensorManager);
        PowerManager manager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        mWakeLock = manager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, TAG);
        // The lock is not reference counted, so one release frees it no matter how many times
        // acquire was called.
        mWakeLock.setReferenceCounted(false);
        mSamplingRate = defaultSamplingRate;
        // Log sensor event in the past 3 seconds.
        mCircularBuffer = new CircularBuffer(mSamplingRate * 3);
    }

    private static final boolean BATCH_ENABLED = true;
    private static final int     ONE_HUNDRED_MILLI_IN_MICRO = 100 * 1000;

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        // Make sure we're using the accelerometer sensor.
        if (!sensorEvent.sensor.equals(mAccel)) {
            return;
        }

        // Sensor timestamps are in nanoseconds; dividing by 1,000,000 gives milliseconds.
        final long t = sensorEvent.timestamp / 1000000L;
        final float x = sensorEvent.values[0];
        final float y = sensorEvent.values[1];
        final float z = sensorEvent.values[2];

        mTempVector.swapTo(t, x, y, z);
        mCircularBuffer.pushCopy(mTempVector);
    }

    @Override
    public void start() {
        if (mCapturing) {
            return;
        }
        final float sampleIntervalSeconds = 1.0F / mSamplingRate;
        // For example, 50 Hz gives an interval of 0.02 s, so the period is 20000 µs.
        final int samplingPeriodUs = (int) (sampleIntervalSeconds * 1000000);
        // Events may be batched for up to 100 ms before they are delivered.
        final int maxReportingLatencyUs = BATCH_ENABLED ? ONE_HUNDRED_MILLI_IN_MICRO : 0;
        mSensorManager.registerListener(this,
                mAccel, samplingPeriodUs, maxReportingLatencyUs);
        mCapturing = true;
        if (!mWakeLock.isHeld()) {
            mWakeLock.acquire();
        }
        // This is paired with endSection in stop, and the mCapturing checks keep each begin
        // matched with one end.
        Trace.beginSection("startGestureDetector");
    }

    @Override
    public void stop() {
        if (!mCapturing) {
            return;
        }
        mSensorManager.unregisterListener(this);
        mCapturing = false;
        if (mWakeLock.isHeld()) {
            mWakeLock.release();
        }
        Trace.endSection();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onGesture(GestureEvent gestureEvent) {
        if (mGestureDetectorListner != null) {
            mGestureDetectorListner.onGesture(gestureEvent);
        }
    }

    /**
     * The rate is ignored here because it is fixed at construction through mSamplingRate.
     */
    @Override
    public void setSamplingRateHz(int samplingRateHz) {}

    @Override
    public void setGestureDetectorListener(WristGestureDetectorListener listener) {
        // If the listener is null, onGesture drops events.
        mGestureDetectorListner = listener;
    }
}
