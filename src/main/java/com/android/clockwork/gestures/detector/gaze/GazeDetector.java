package com.android.clockwork.gestures.detector.gaze;

import android.content.Context;
import android.os.Handler;
import android.os.PowerManager;
import android.os.SystemClock;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

import com.google.common.base.Preconditions;
import unnamed.TimerEvent;

/**
 * Notifies registered listeners when the user is gazing at the device.
 */
public class GazeDetector {
    /**
     * Callback for gaze decisions; each registered listener gets at most one call per decision and
     * is then dropped.
     */
    public static interface Listener {
        /**
         * Called when estimator made a authoritative decision about user's gaze state.
         *
         * @param isUserGazing is true if user was gazing during the gaze detection, or false
         * otherwise.
         */
        void onGaze(boolean isUserGazing);
    }

    /**
     * Bound to the thread that started the current estimation; the result and the timeout both run
     * on that thread, so it needs a Looper.
     */
    private Handler mCallerHandler;
    /**
     * Interrupts the current worker thread when the detection timeout expires; a new one is
     * created for each estimation.
     */
    private Runnable mStopDetectionRunnable;
    private long mDetectorStartTimeMs;
    /**
     * True from worker start until listeners are notified; it keeps a second worker from starting
     * while a decision is pending.
     */
    private boolean mIsStarted = false;
    /**
     * A set, so registering the same listener twice still gives one callback; cleared after every
     * decision.
     */
    private final Set<Listener> mListeners = new HashSet<>();

    private static final int DEFAULT_ACCELEROMETER_SAMPLING_RATE_HZ = 100;
    private static final int DEFAULT_ACCELEROMETER_BATCHING_INTERVAL_US = 0; // Delivered immediately
    /**
     * Result when the worker is interrupted, usually by the timeout.
     */
    private static final boolean GAZE_STATE_VALUE_AFTER_TIMEOUT = false;
    /**
     * Result when the sensors cannot run gaze detection, so callers behave as if the user were
     * gazing.
     */
    private static final boolean GAZE_STATE_VALUE_NO_SENSOR_SUPPORT = true;
    /**
     * 10 * 1000 = 10,000 ms, a 10 second limit per estimation.
     */
    private static final long DEFAULT_DETECTION_TIMEOUT_MS = 10 * 1000L;
    private static final String TAG = GazeDetector.class.getSimpleName();

    private int mAccelerometerBatchingIntervalUs;
    private int mAccelerometerSamplingRateHz;
    private long mDetectionTimeoutMs;
    private boolean terminateOnGaze;

    private static GazeDetector sInstance;
    private static final Object sLock = new Object();

    @Deprecated
    public static GazeDetector getInstance() {
        synchronized (sLock) {
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                Log.d(TAG, "getInstance " + sInstance);
            }
            if (sInstance == null) {
                sInstance = new GazeDetector();
            }
            return sInstance;
        }
    }

    /**
     * The context is only checked for null; it is not stored.
     */
    public static GazeDetector getInstance(Context context) {
        Preconditions.checkNotNull(context);
        return getInstance();
    }

    private GazeDetector() {
        mAccelerometerSamplingRateHz = DEFAULT_ACCELEROMETER_SAMPLING_RATE_HZ;
        mAccelerometerBatchingIntervalUs = DEFAULT_ACCELEROMETER_BATCHING_INTERVAL_US;
        mDetectionTimeoutMs = DEFAULT_DETECTION_TIMEOUT_MS;
        terminateOnGaze = true;
    }

    /**
     * Takes effect at the next estimation start; a running estimation keeps the values it was
     * built with.
     */
    public void setAccelerometerParameters(int samplingRateHz, int batchingIntervalUs) {
        Preconditions.checkArgument(samplingRateHz > 0);
        Preconditions.checkArgument(batchingIntervalUs >= 0);
        mAccelerometerSamplingRateHz = samplingRateHz;
        mAccelerometerBatchingIntervalUs = batchingIntervalUs;
    }

    /**
     * @param timeoutMs If the value is 0, GazeDetector immediately returns false.
     */
    public void setDetectionTimeoutMs(long timeoutMs) {
        // With 0 the timeout runnable is posted with no delay, so the worker is interrupted as
        // soon as the handler runs it.
        Preconditions.checkArgument(timeoutMs >= 0);
        mDetectionTimeoutMs = timeoutMs;
    }

    /**
     * Read only when an estimation starts.
     */
    public void setTerminateOnGaze(boolean terminateOnGaze) {
        this.terminateOnGaze = terminateOnGaze;
    }

    /**
     * Registers listener to be notified when gaze is detected.  Method immediately returns and
     * spins up a background thread to compute gaze state.  When decision is made, listeners are
     * notified.  If the listener is new, both a context and listener must be provided.  The context
     * is used to acquire a wakelock and get a {@link SensorManager}.  Listeners are added to a set
     * and will be notified when a gaze decision has been made.  Once the listeners are notified,
     * the background thread terminates and the listener set is cleared.  A refresh can occur
     * regardless if a listener is in the set, and the algorithm will be reset.
     *
     * @param listener object that a user defines to be notified when a gaze decision is made.
     * @param context that is used to acquire a {@link SensorManager} if this is the first listener
     * registered, and to obtain a {@link android.os.PowerManager} to get a wakelock.
     */
    public synchronized void registerListener(Listener listener, Context context) {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            StringBuilder sb = new StringBuilder()
                    .append("registerListener() ")
                    .append(listener);
            Log.d(TAG, "registerListener() " + listener);
        }
        Preconditions.checkNotNull(listener);
        Preconditions.checkNotNull(context);

        // A listener added during a run joins the pending decision instead of starting a new run.
        mListeners.add(listener);
        if (!mIsStarted) {
            startGazeStateEstimation(context);
        }
        // Must follow the start, which creates the handler and runnable checked here; every
        // registration restarts the full timeout.
        resetDetectionRunTime();
    }

    private void startGazeStateEstimation(Context context) {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            mDetectorStartTimeMs = SystemClock.elapsedRealtime();
            Log.d(TAG, "startGazeStateEstimation(). startTime = " + mDetectorStartTimeMs);
        }

        final GazeState state = GazeStateFactory.createDefaultGazeState(context,
                mAccelerometerSamplingRateHz, mAccelerometerBatchingIntervalUs, terminateOnGaze);

        final PowerManager powerManager =
            (PowerManager) context.getSystemService(Context.POWER_SERVICE);

        final PowerManager.WakeLock lock =
            powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "GazeStateEstimationWakeLock");
        // new Handler() throws on a thread without a Looper.
        mCallerHandler = new Handler(); // The current thread is the caller thread

        Thread workerThread = new Thread(new Runnable() {
            @Override
            public void run() {
                final long workerStartTime = SystemClock.elapsedRealtime();
                if (Log.isLoggable(TAG, Log.DEBUG)) {
                    Log.d(TAG, TimerEvent.appendLong(workerStartTime, "START Gaze Estimation. time = "
                                    + " "));
                }
                // Kept when estimate() is interrupted, so a timeout reports not gazing.
                boolean isGazing = GAZE_STATE_VALUE_AFTER_TIMEOUT;
                try {
                    isGazing = state.estimate();
                } catch (InterruptedException e) {
                    if (Log.isLoggable(TAG, Log.DEBUG)) {
                        Log.d(TAG, "Worker thread interrupted.");
                    }
                } catch (UnsupportedOperationException e) {
                    isGazing = GAZE_STATE_VALUE_NO_SENSOR_SUPPORT;
                    if (Log.isLoggable(TAG, Log.DEBUG)) {
                        Log.d(TAG, "Seems like sensors do not support gaze detection.");
                    }
                } finally {
                    if (Log.isLoggable(TAG, Log.DEBUG)) {
                        Log.d(TAG, "END Gaze Estimation. total runtime = "
                                + " " + (SystemClock.elapsedRealtime() - workerStartTime));
                    }
                    state.cleanup();
                    final boolean result = isGazing;
                    mCallerHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            notifyListeners(result);
                            // Same condition as the acquire below, so release pairs with acquire.
                            if (state.requiresWakeLock()) {
                                lock.release();
                            }
                        }
                    });
                }
            }
        }, "GazeDetector");

        mStopDetectionRunnable = new Runnable() {
            @Override
            public void run() {
                if (Log.isLoggable(TAG, Log.DEBUG)) {
                    long runTimeMs = SystemClock.elapsedRealtime() - mDetectorStartTimeMs;
                    Log.d(TAG, "Timeout occurred. Interrupting worker thread. Ran for : " + runTimeMs);
                }
                // estimate() is expected to end with InterruptedException, which yields the
                // timeout value.
                workerThread.interrupt();
            }
        };

        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, "Starting workerThread. Handler = " + mCallerHandler
                    + ", runnable = " + mStopDetectionRunnable + ", requires wakelock = "
                    + state.requiresWakeLock());
        }

        // Acquired before the worker starts so the CPU stays awake for the whole estimation.
        if (state.requiresWakeLock()) {
            lock.acquire();
        }
        workerThread.start();
        mIsStarted = true;
    }

    /**
     * Synchronized with registerListener, so a listener cannot be added between notifying and
     * clearing.
     */
    final synchronized void notifyListeners(boolean isUserGazing) {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, "notifyListeners(isUserGazing=" + isUserGazing + ") + "
                    + mListeners.size() + " listeners");
        }
        for (Listener listener : mListeners) {
            listener.onGaze(isUserGazing);
        }
        mListeners.clear();
        // Lets the next registration start a fresh estimation.
        mIsStarted = false;
    }

    private void resetDetectionRunTime() {
        Preconditions.checkNotNull(mStopDetectionRunnable);
        Preconditions.checkNotNull(mCallerHandler);
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, "resetDetectionRunTime. Handler = " + mCallerHandler
                    + ", runnable = " + mStopDetectionRunnable);
        }
        // Removing first leaves at most one pending timeout.
        mCallerHandler.removeCallbacks(mStopDetectionRunnable);
        mCallerHandler.postDelayed(mStopDetectionRunnable, mDetectionTimeoutMs);
    }
}
