/*
 * Turns accelerometer readings into wrist gesture events. Start and stop requests are queued as
 * messages to a background handler thread, which registers for accelerometer samples, converts
 * their timestamps to milliseconds and feeds them to the gesture classifier. The classifier's
 * gestures come back through onGesture to the registered listener. Once enough samples arrive, the
 * thread estimates the real sampling rate, tells the classifier about it, and switches to
 * resampling when the measured rate strays too far from it. A partial wake lock is acquired when
 * detection starts and released when it stops.
 */
package com.android.clockwork.gestures.detector;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.PowerManager;
import android.os.Process;
import android.util.Log;

import com.android.clockwork.gestures.detector.util.TimedVec3;

import java.util.ArrayList;
import java.util.List;

import com.google.common.base.Preconditions;

final class DefaultWristGestureDetector implements WristGestureDetector, GestureClassifierListener {
    static final String TAG = DefaultWristGestureDetector.class.getSimpleName();

    private static final boolean DEBUG = false;

    /**
     * The accepted difference in Hz between the measured accelerometer sampling rate
     * and the estimated one before resampling is used.
     */
    private static final int ACCEPTED_OFFSET_IN_SAMPLING_RATE_HZ = 10;

    // thread messages
    private static final int MSG_START_DETECTION = 1;
    private static final int MSG_STOP_DETECTION = 2;

    /**
     * Receives the gestures that onGesture forwards; while it is null, gestures are dropped.
     */
    private WristGestureDetectorListener mGestureDetectorListener;
    PowerManager.WakeLock mWakeLock;
    Context mContext;

    // Size of the buffer that receives the resampled measurements.
    private static final int MAXIMUM_NUMBER_OF_RESAMPLED_MEASUREMENTS = 5;

    GestureClassifier mGestureClassifier;
    /**
     * Requested rate in Hz, which handleStartDetection turns into the sensor's sampling period; it
     * keeps this value even after setSamplingRateHz passes an estimated rate to the classifier.
     */
    final int mSamplingRate;
    final boolean mBatchingEnabled;
    /**
     * Maximum report latency in microseconds, passed to the sensor registration only when batching
     * is enabled.
     */
    final int mMaxBatchingDelayUs;
    private boolean mCapturing;

    private GestureDetectionThread mGestureDetectionThread;

    public DefaultWristGestureDetector(
            Context context,
            GestureClassifier gestureClassifier,
            int samplingRate,
            boolean batchingEnabled,
            int maxBatchingDelayUs) {
        Preconditions.checkNotNull(context);
        Preconditions.checkNotNull(gestureClassifier);

        mGestureClassifier = gestureClassifier;
        // The classifier reports gestures back through this detector's onGesture, which relays
        // them to the listener.
        mGestureClassifier.setGestureClassifierListener(this);

        PowerManager powerManager
                = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        mWakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, TAG);
        // Not reference counted, so the single release in handleStopDetection frees the lock
        // however often acquire ran.
        mWakeLock.setReferenceCounted(false);

        mSamplingRate = samplingRate;
        mBatchingEnabled = batchingEnabled;
        mMaxBatchingDelayUs = maxBatchingDelayUs;
        // Must be set before the thread below is built, because its constructor reads mContext to
        // get the sensor service.
        mContext = context;

        mGestureDetectionThread = new GestureDetectionThread(this);
        mGestureDetectionThread.start();
        // prepareHandler calls getLooper, which waits until the started thread has its looper, so
        // start must come first; the handler must exist before start() or stop() can queue
        // messages.
        mGestureDetectionThread.prepareHandler();
    }

    @Override
    public void onGesture(GestureEvent event) {
        // A gesture arriving before any listener is set is dropped.
        if (mGestureDetectorListener != null) {
            mGestureDetectorListener.onGesture(event);
        }
    }

    @Override
    public void setGestureDetectorListener(WristGestureDetectorListener gestureDetectorListener) {
        mGestureDetectorListener = gestureDetectorListener;
    }

    @Override
    public void setSamplingRateHz(int samplingRateHz) {
        // Only the classifier learns the new rate; mSamplingRate and the sensor registration keep
        // the requested one.
        mGestureClassifier.setSamplingRateHz(samplingRateHz);
    }

    @Override
    public void start() {
        // Returns at once; the work runs on the detection thread, so the sensor may not be
        // registered yet when this returns.
        mGestureDetectionThread.queueStartDetection();

    }

    @Override
    public void stop() {
        mGestureDetectionThread.queueStopDetection();
    }

    /**
     * Its handler runs the start and stop messages and also receives the sensor callbacks, so this
     * sensor state is only touched from this one thread.
     */
    private static class GestureDetectionThread extends HandlerThread implements SensorEventListener {
        private Handler mHandler;
        private final DefaultWristGestureDetector mDetector;
        private SensorManager mSensorManager;
        private Sensor mAccel;
        private boolean mIsStarted;
        private Resampler mResampler;
        private boolean mShouldResample;

        private final SamplingRateEstimator mSamplingRateEstimator;
        /**
         * Stays -1 until the estimator returns a rate; it is never reset, so estimation happens
         * once per detector.
         */
        private int mEstimatedSamplingRate;
        /**
         * Reused buffer whose first numPoints entries are read after each resample call.
         */
        private final List mResampledPoints;
        /**
         * Timestamp in ms of the last accepted event, used to drop events older than it.
         */
        private long mLastMeasurementTimeMs;

        public GestureDetectionThread(DefaultWristGestureDetector detector) {
            super("GestureDetectionThread", Process.THREAD_PRIORITY_BACKGROUND);
            mShouldResample = false;
            mResampledPoints = new ArrayList<TimedVec3>(MAXIMUM_NUMBER_OF_RESAMPLED_MEASUREMENTS);

            mIsStarted = false;
            mEstimatedSamplingRate = -1;
            mLastMeasurementTimeMs = 0;
            mDetector = detector;
            mSensorManager = (SensorManager) mDetector.mContext.getSystemService(Context.SENSOR_SERVICE);
            mAccel = SensorUtil.getAccelerometer(mSensorManager);
            mSamplingRateEstimator = new SamplingRateEstimator(
                    200, WristGestures.SEGMENTER_PARAMS_FIVE_GESTURES.keySet());

            // Prefilled so the buffer holds MAXIMUM_NUMBER_OF_RESAMPLED_MEASUREMENTS entries from
            // the start and can be read by index right after resampling.
            for(int i = 0; i < MAXIMUM_NUMBER_OF_RESAMPLED_MEASUREMENTS; i++) {
                mResampledPoints.add(new TimedVec3(0,0 , 0 , 0));
            }
        }

        final void handleStartDetection() {
            // Repeated start messages are ignored while detection is already running.
            if (mIsStarted) {
                return;
            }
            mIsStarted = true;
            if (!mDetector.mWakeLock.isHeld()) {
                mDetector.mWakeLock.acquire();
            }
            mDetector.mGestureClassifier.start();
            // Converts the requested rate to a sampling period; for example, 50 Hz gives 0.02 s,
            // which is 20000 microseconds.
            final float timeInSeconds = 1/(float)mDetector.mSamplingRate;
            final int timeInMicroseconds = (int) (1e6f * timeInSeconds);
            final boolean success;
            // With batching, the sensor may hold events back for up to mMaxBatchingDelayUs and
            // deliver them together; either way, callbacks run on this thread's handler.
            if (mDetector.mBatchingEnabled) {
                success = mSensorManager.registerListener(this, mAccel, timeInMicroseconds,
                        mDetector.mMaxBatchingDelayUs, mHandler);
            } else {
                success = mSensorManager.registerListener(this, mAccel, timeInMicroseconds, mHandler);
            }
            // A failed registration is only logged; the detector still counts as started until a
            // stop message arrives.
            if (!success) {
                Log.w(TAG, "Accelerometer registerListener failed for sensor " + mAccel);
            }
        }

        @Override
        public void onAccuracyChanged(Sensor s, int accuracy) {
            Log.w(TAG,"Sensor accuracy changed: " + s + " accuracy: " + accuracy);
        }

        @Override
        public void onSensorChanged(SensorEvent event) {
            final Sensor sensor = event.sensor;
            // Ignores events from any sensor other than the chosen accelerometer.
            if(!sensor.equals(mAccel)) {
                return;
            }

            // Sensor timestamps are in nanoseconds; dividing by 1,000,000 gives ms, so
            // 5,020,000,000 ns becomes 5020 ms.
            final long timestampMilliSeconds = event.timestamp / (1000 * 1000);
            final float x = event.values[0];
            final float y = event.values[1];
            final float z = event.values[2];

            // Drops events older than the last accepted one; an event with an equal timestamp
            // still passes.
            if (mLastMeasurementTimeMs > timestampMilliSeconds) {
                return;
            }
            mLastMeasurementTimeMs = timestampMilliSeconds;

            // Feeds timestamps to the estimator until it returns a rate other than -1; after that
            // this block is skipped.
            if (mEstimatedSamplingRate == -1) {
                mEstimatedSamplingRate = mSamplingRateEstimator.estimateSamplingRateHz(timestampMilliSeconds);
                if (mEstimatedSamplingRate != -1) {
                    if (mEstimatedSamplingRate != mDetector.mSamplingRate) {
                        mDetector.setSamplingRateHz(mEstimatedSamplingRate);
                        Log.w(TAG,
                                "Estimated sampling rate not equal to the asked sampling rate."
                                        + " asked sampling rate is: " + mDetector.mSamplingRate
                                        + " closest supported sampling rate is: " + mEstimatedSamplingRate);
                    }
                    // Resampling is switched on when the exact measured rate is more than 10 Hz
                    // away from the estimate, for example exact 38 Hz against an estimated 50 Hz.
                    // The positive check keeps the division below from dividing by zero.
                    if (Math.abs(mSamplingRateEstimator.getExactSamplingRateHz()
                            - mEstimatedSamplingRate) > ACCEPTED_OFFSET_IN_SAMPLING_RATE_HZ &&
                            mEstimatedSamplingRate > 0) {
                        mShouldResample = true;
                        // Target period in whole ms; 50 Hz gives 1000 / 50 = 20 ms.
                        mResampler = new Resampler(1000/mEstimatedSamplingRate);
                        Log.w(TAG, "Resampling is needed. Resample from: " +
                                mSamplingRateEstimator.getExactSamplingRateHz() +
                                " To: " + mEstimatedSamplingRate);
                    }
                }
            }
            // Without resampling, each event goes straight to the classifier. With resampling, the
            // classifier gets however many points resample reports, in buffer order.
            if (!mShouldResample) {
                mDetector.mGestureClassifier.addSensorMeasurement(timestampMilliSeconds, x, y, z);
            } else {
                int numPoints = mResampler.resample(timestampMilliSeconds, x, y, z, mResampledPoints);
                for(int i = 0; i < numPoints; i++) {
                    TimedVec3 point = (TimedVec3) mResampledPoints.get(i);
                    mDetector.mGestureClassifier.addSensorMeasurement(point.t, point.x, point.y, point.z);
                }
            }
        }


        /**
         * Stops the classifier and unregisters the sensor before releasing the wake lock; a stop
         * while not started does nothing.
         */
        final void handleStopDetection() {
            if (!mIsStarted) {
                return;
            }
            mDetector.mGestureClassifier.stop();
            mSensorManager.unregisterListener(this);

            if (mDetector.mWakeLock.isHeld()) {
                mDetector.mWakeLock.release();
            }
            mIsStarted = false;
        }

        final void queueStartDetection() {
            mHandler.sendEmptyMessage(MSG_START_DETECTION);
        }

        final void queueStopDetection() {
            // Clears every pending message, including a start not yet handled, so a quick start
            // followed by stop can end with no registration at all.
            mHandler.removeCallbacksAndMessages(null);
            mHandler.sendEmptyMessage(MSG_STOP_DETECTION);
        }

        public void prepareHandler() {
            // The callback returns true for every message, unknown ones included, after logging
            // those.
            mHandler = new Handler(getLooper(), new Handler.Callback() {

                @Override
                public boolean handleMessage(Message msg) {
                    switch (msg.what) {
                        case MSG_START_DETECTION:
                            handleStartDetection();
                            break;
                        case MSG_STOP_DETECTION:
                            handleStopDetection();
                            break;
                        default:
                            Log.e(TAG, "Message not recognized: " + msg.what);
                    }
                    return true;
                }
            });
        }
    }
}
