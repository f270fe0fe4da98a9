package com.android.clockwork.gestures.detector;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.Process;
import android.os.SystemClock;
import android.os.Trace;
import android.text.TextUtils;
import android.util.Log;

import com.android.clockwork.gestures.detector.util.SynchronizedDualCircularBuffer;
import com.android.clockwork.gestures.detector.util.TimedVec3;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 *  <p>
 *  Skeleton implementation of a {@link GestureClassifier}.  The "brains" of the classifier
 *  is meant to be implemented in {@link AbstractGestureClassifier#detectGesture(AccelData, TimedVec3, long, GestureDecision)}.
 *  Additional customization is possible by overriding {@link AbstractGestureClassifier#setSamplingRateHz(int)}.
 *  However, this work should not be necessary if your GestureClassifier fits into the model
 *  of reading in data and outputting a {@link GestureDecision}.
 *  </p>
 *  <p>
 *  The workflow proceeds as follows:
 *  <pre>
 *  1) Start: the GestureClassificationThread runs checkForGesture() in a loop while
 *     detection is running.
 *  2) Whenever new data is available, addSensorMeasurement() buffers the sample in a
 *     SynchronizedDualCircularBuffer and wakes up the thread.
 *  3) checkForGesture() waits for new data and checks for loop termination.
 *  4) It reads data from the circular buffer and passes it to detectGesture().
 *  5) detectGesture() returns via "out" the most probable GestureDecision, which is
 *     passed asynchronously to the GestureClassifierListener.
 *  6) Stop: the classification loop ends, go back to Start.
 *  </pre>
 *  </p>
 */
public abstract class AbstractGestureClassifier implements GestureClassifier {
    /**
     * A zero value does not space out consecutive gestures by any interval.
     */
    protected static final long CONSECUTIVE_GESTURE_THRESHOLD_INTERVAL_MS = 0;

    private static final boolean DEBUG = false;

    private static final boolean DYNAMIC_TILT_ORIENTATION = false;

    // Software batching: detection is woken up at most once per SOFTWARE_BATCHING_MIN_INTERVAL_MS.
    private static final boolean SOFTWARE_BATCHING = true;
    /**
     * Detection is woken only when at least 90 ms of elapsedRealtime have passed since the last
     * wakeup. Samples arriving in between stay in the buffer and are read at the next wakeup.
     */
    private static final int SOFTWARE_BATCHING_MIN_INTERVAL_MS = 90;

    private static final boolean THREAD_RUNNING_CONTINUOUSLY = false;

    public static final int NUM_STROKES_TO_PREALLOCATE = 10;

    static final String TAG = AbstractGestureClassifier.class.getSimpleName();

    /**
     * Each update keeps 90% of the old average. For example, an average of 100 ms and a new shift
     * of 110 ms give 101 ms, truncated toward zero by the long cast.
     */
    private static double RUNNING_AVERAGE_SMOOTHING_FACTOR = 0.9f;

    private final SynchronizedDualCircularBuffer mSynchronizedCircularBuffer;
    GestureClassifierListener mGestureClassifierListener;

    private final int mBufferSize;
    protected boolean mDisplayNoneGesture = false;

    /** Used for handling asynchronous callback events */
    private final Handler mHandler = new Handler();
    private final InstrumentationData instrumentationData = new InstrumentationData();

    // These are the data buffers that are passed to detectGesture().  They must not be changed
    // while detectGesture() is running.
    private final List mData;
    private final AccelData mAccelData;

    private final AtomicBoolean mFirstDataBufferRead = new AtomicBoolean();

    /**
     * Assume the default static tilt Y, Z values initially.
     */
    private TimedVec3 mTiltOrientation = WristGestures.getDefaultStaticTiltXYZOrientation();

    private final GestureDecision mMostLikelyGesture = new GestureDecision("GESTURE NONE", 0.0f);
    private long mLastTimeStampProcessed;
    private long mLastMeasurementTimeMs = 0L;

    /** Running average of the shift between the system and the sensor timestamps. */
    private long mRunningAverageSensorTimeShiftMs;
    private final TimedVec3 mTempVector = new TimedVec3(0, 0, 0, 0);

    /* Synchronization parameters, only applicable if software batching is enabled. */
    private long mLastTimeDetectionRanMs = 0;

    /**
     * Set under the thread's monitor before notify. A wakeup sent while detection is busy, and not
     * waiting, is kept here rather than lost.
     */
    private final AtomicBoolean mBatchReady = new AtomicBoolean();
    final Object mSyncClassificationThreadFinished = new Object();
    final AtomicBoolean mGestureDetectionRunning = new AtomicBoolean();
    private final GestureClassificationThread mGestureClassificationThread;

    private final long mAverageBatchingLatencyMs;


    // ----------------------------------------------------------

    public AbstractGestureClassifier(int bufferSize, long averageBatchingLatencyMs) {
        mAverageBatchingLatencyMs = averageBatchingLatencyMs;

        mBufferSize = bufferSize;
        mSynchronizedCircularBuffer = new SynchronizedDualCircularBuffer(bufferSize);

        mData = new ArrayList(bufferSize);
        mAccelData = new AccelData(bufferSize);

        // The thread must be started before prepareHandler(), because HandlerThread.getLooper()
        // only returns a looper once the thread is running.
        mGestureClassificationThread = new GestureClassificationThread(this);
        mGestureClassificationThread.start();
        // start() and stop() use the handler created here, so this must run before either of them.
        mGestureClassificationThread.prepareHandler();
    }

    /*
     * checkAndWait() checks, while holding the lock on the classification thread, whether
     * detection is still running, and if so suspends the current thread with a wait.
     * Returns false if detection has been stopped.
     */
    private boolean checkAndWait() {
        try {
            // The running check and the wait share the monitor that stop() holds while clearing
            // the flag and notifying. A stop can't slip in between the check and the wait.
            synchronized (mGestureClassificationThread) {
                if (!mGestureDetectionRunning.get()) {
                    return false;
                }
                mGestureClassificationThread.wait();
            }
        } catch (InterruptedException e) {
            System.out.println(e.getStackTrace());
        }
        // An interrupt is treated like a wakeup; the caller rechecks the buffer and the running
        // flag.
        return true;
    }

    /**
     * This reads data from the input circular buffer, passes this data to detectGesture(),
     * which passes the most likely GestureDecision back via a return argument.  This function
     * handles the asynchronous, buffered data passing between the input
     * AbstractGestureClassifier::addSensorMeasurement() and the output
     * GestureClassifierListener::onGesture().
     */
    final void checkForGesture() {
        // getAndSet consumes the flag. If a batch was signalled during the previous detection, the
        // wait is skipped.
        if (!mBatchReady.getAndSet(false)) {
            if (!checkAndWait()) {
                return;
            }
        }

        // Only the newest sample is read here, to compare its timestamp cheaply with the last one
        // processed.
        mSynchronizedCircularBuffer.getLatestK(1, mData);

        // If data has not changed, don't bother rerunning detection these expensive operations.
        while (mData.isEmpty() || mLastTimeStampProcessed == ((TimedVec3) mData.get(0)).t) {
            if (!checkAndWait()) {
                return;
            }
            mSynchronizedCircularBuffer.getLatestK(1, mData);
        }

        // Update running average
        updateRunningAverageSensoreTimeShift(
                SystemClock.elapsedRealtime() - ((TimedVec3) mData.get(0)).t);

        // Check if continuously running.
        if (!THREAD_RUNNING_CONTINUOUSLY && !mGestureDetectionRunning.get()) {
            return;
        }

        // Read data.
        Trace.beginSection("ReadSensorData");
        long startTimeMs = SystemClock.elapsedRealtime();

        // Reads up to mBufferSize of the newest samples as the detection window.
        mSynchronizedCircularBuffer.getLatestK(mBufferSize, mData);
        mAccelData.setData(mData);
        Trace.endSection();

        // Do work, i.e. gesture classification.
        mLastTimeStampProcessed = mAccelData.lastPoint().t;
        Trace.beginSection("detectGesture");
        detectGesture(
                mAccelData, mTiltOrientation, instrumentationData.lastGestureStrokeEndTime,
                mMostLikelyGesture);
        Trace.endSection();

        // Only true gestures are reported, plus "GESTURE NONE" when mDisplayNoneGesture is set.
        String gestureToPrint = null;
        if (!mMostLikelyGesture.isTrueGesture()) {
            if ("GESTURE NONE".equals(mMostLikelyGesture.getGesture()) && mDisplayNoneGesture) {
                gestureToPrint = mMostLikelyGesture.getGesture();
            }
        } else {
            gestureToPrint = mMostLikelyGesture.getGesture();
        }

        if (!TextUtils.isEmpty(gestureToPrint)) {
            // Notify the listeners.
            final GestureEvent event = createGestureEvent(mMostLikelyGesture);
            // mHandler was created with new Handler() in the constructor. The listener is
            // therefore called on the constructing thread's Looper, which that thread must have.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mGestureClassifierListener != null) {
                        mGestureClassifierListener.onGesture(event);
                    }
                }
            });
            // Advances only when something was reported. It is passed to the next detectGesture()
            // call.
            instrumentationData.lastGestureStrokeEndTime = mMostLikelyGesture.getStrokeEndTime();
        }
    }

    /**
     * Latency is now minus the stroke end mapped to system time. With a stroke end of 5000, a
     * shift of 20, a batching latency of 45 and now 5100, the mapped end is 4975 and the latency
     * 125 ms. Both values are narrowed to int.
     */
    private GestureEvent createGestureEvent(GestureDecision decision) {
        // Convert to current system time to return the latency of the gesture.
        long latencyMs = SystemClock.elapsedRealtime()
                - convertSensorTimeToSystemTime(decision.getStrokeEndTime());
        // Calculate the duration of the gesture.
        long durationMs = decision.getStrokeEndTime() - decision.getStrokeStartTime();

        return new GestureEvent(
                decision.getGesture(), decision.getProbability(), (int) latencyMs, (int) durationMs,
                System.currentTimeMillis(), decision.getStrokeEndTime());
    }

    /**
     * Buffers sensor data.  Samples are added to an input circular buffer and asynchronously
     * passed to detectGesture(), which processes the data; the most likely GestureDecision is
     * reported to the {@link GestureClassifierListener}.
     */
    @Override
    public void addSensorMeasurement(long systemTimeStampMs, float x, float y, float z) {
        // A sample whose timestamp is not strictly newer is dropped, so duplicates and
        // out-of-order samples are ignored. stop() doesn't clear this, so timestamps must keep
        // rising across restarts.
        if (mLastMeasurementTimeMs >= systemTimeStampMs) {
            return;
        }
        mLastMeasurementTimeMs = systemTimeStampMs;

        SynchronizedDualCircularBuffer bufferToUse = mSynchronizedCircularBuffer;

        // Reuse the temporary vector instead of allocating a new one.
        TimedVec3 tempVectorToUse = mTempVector;

        // mTempVector is shared, so this method must not be called from several threads at once.
        tempVectorToUse.swapTo(
                systemTimeStampMs, x, y, z);
        bufferToUse.pushCopy(tempVectorToUse);
        if (mGestureClassificationThread == null) {
            return;
        }

        long currentTimeMs = SystemClock.elapsedRealtime();
        // With a last wakeup at 1000, a sample at 1089 does not wake the thread; one at 1090 does.
        // The stored time is that of the wakeup, not of a finished detection.
        if (currentTimeMs - mLastTimeDetectionRanMs
                >= SOFTWARE_BATCHING_MIN_INTERVAL_MS) {

            synchronized (mGestureClassificationThread) {
                mBatchReady.set(true);
                mGestureClassificationThread.notify();
            }
            mLastTimeDetectionRanMs = currentTimeMs;
        }

    }

    @Override
    public void setGestureClassifierListener(
            GestureClassifierListener gestureClassifierListener) {
        mGestureClassifierListener = gestureClassifierListener;
    }

    /**
     * Sets the sampling rate to the given value.  This does nothing by default, but can
     * be reimplemented.
     */
    @Override
    public void setSamplingRateHz(int samplingRateHz) { }

    /** Starts the thread that reads data and runs detection. */
    @Override
    public void start() {
        // Check if already running
        if (mGestureDetectionRunning.get()) {
            return;
        }

        // Any nonnegative timestamp counts as new on the first pass.
        mLastTimeStampProcessed = -1;
        mGestureDetectionRunning.set(true);
        mFirstDataBufferRead.set(false);

        // Posts a message; the classification loop runs on the HandlerThread, not the caller.
        mGestureClassificationThread.startClassification();
    }

    /** Stops detection and waits until the classification loop has finished. */
    @Override
    public void stop() {

        // Check if already stopped.
        if (!mGestureDetectionRunning.get()) {
            return;
        }

        // Drops a start message still queued, so a pending loop can't begin after stop.
        mGestureClassificationThread.removeRunClassificationMessages();


        synchronized (mGestureClassificationThread) {
            mGestureDetectionRunning.set(false);
            mGestureClassificationThread.notify();
        }

        // Blocks until handleRunClassification() clears its flag and notifies. If the loop never
        // started, isRunning() is already false.
        synchronized (mSyncClassificationThreadFinished) {
            while (mGestureClassificationThread.isRunning()) {
                try {
                    mSyncClassificationThreadFinished.wait();
                } catch (InterruptedException ex) {
                    // On interrupt the buffer is not reset.
                    throw new RuntimeException("Error while trying to stop gesture detection.");
                }
            }
        }

        // Reset only after the loop has exited, so the buffer is not cleared while being read.
        mSynchronizedCircularBuffer.reset();
    }

    /**
     * Convert a sensor timestamp to the SystemClock.elapsedRealtime() timeline.
     */
    private long convertSensorTimeToSystemTime(long sensorTimeStampMs) {
        long systemTimeStampMs = sensorTimeStampMs + mRunningAverageSensorTimeShiftMs;

        // Subtract batching latency if batching is enabled.
        if (SOFTWARE_BATCHING) {
            systemTimeStampMs -= mAverageBatchingLatencyMs;
        }

        return systemTimeStampMs;
    }

    protected abstract void detectGesture(AccelData accelerometerData,
                                          TimedVec3 tiltOrientation, long lastGestureStrokeEndTimeNs,
                                          GestureDecision mostLikelyGestureToReturn);

    private static void logDebug(String message) {}

    /** Update running average on the shift between the system and sensor update timestamp. */
    private void updateRunningAverageSensoreTimeShift(long shift) {

        // A jump of more than 1000 ms from the average is adopted directly rather than smoothed
        // over many passes. The first samples after the average's start value of 0 are one such
        // case.
        if (Math.abs(shift - mRunningAverageSensorTimeShiftMs) > 1000) {
            mRunningAverageSensorTimeShiftMs = shift;
        } else {
            // Apply simple, leaky running average.
            mRunningAverageSensorTimeShiftMs = (long)
                    (RUNNING_AVERAGE_SMOOTHING_FACTOR * mRunningAverageSensorTimeShiftMs
                            + (1 - RUNNING_AVERAGE_SMOOTHING_FACTOR) * shift);
        }
    }

    static class GestureClassificationThread extends HandlerThread {
        // Message definitions
        private static final int MSG_RUN_CLASSIFICATION = 1;

        private boolean mClassificationThreadRunning = false;
        private final AbstractGestureClassifier mClassifier;
        private Handler mHandler;

        /**
         * Runs on the HandlerThread and occupies its looper until detection stops. The flag is set
         * first so that stop() waits for it.
         */
        final void handleRunClassification() {
            mClassificationThreadRunning = true;

            while (mClassifier.mGestureDetectionRunning.get()) {
                Trace.beginSection("checkForGesture");
                mClassifier.checkForGesture();
                Trace.endSection();
            }
            mClassificationThreadRunning = false;

            // Let the main thread know that the execution thread has finished
            synchronized (mClassifier.mSyncClassificationThreadFinished) {
                mClassifier.mSyncClassificationThreadFinished.notify();
            }
        }

        public GestureClassificationThread(AbstractGestureClassifier classifier) {
            super("GestureClassificationThread", Process.THREAD_PRIORITY_BACKGROUND);
            mClassifier = classifier;
        }

        public boolean isRunning() {
            return mClassificationThreadRunning;
        }

        public void prepareHandler() {
            mHandler = new Handler(getLooper(), new Handler.Callback() {
                public boolean handleMessage(Message msg) {
                    switch (msg.what) {
                        case MSG_RUN_CLASSIFICATION:
                            handleRunClassification();
                            break;

                        default:
                            Log.e(TAG, "Message not recognized: " + msg.what);
                            break;
                    }
                    return true;
                }
            });
        }

        public void removeRunClassificationMessages() {
            // A null token removes every pending callback and message of this handler.
            mHandler.removeCallbacksAndMessages(null);
        }

        public void startClassification() {
            mHandler.obtainMessage(MSG_RUN_CLASSIFICATION).sendToTarget();
        }
    }

    /**
     * Instrumentation data captured by the gesture detector.
     */
    static final class InstrumentationData {
        private static final String STALENESS = "Staleness";
        private static final String RUNTIME_NO_STROKES = "Runtime (No Strokes)";
        private static final String RUNTIME_STROKES = "Runtime (Strokes)";
        private static final String LATENCY = "Latency";

        public long lastGestureStrokeEndTime = 0;
        public Map min;
        public Map max;
        public Map total;
        public Map num;
        public Map avg;

        public InstrumentationData() {
            min = new HashMap();
            max = new HashMap();
            total = new HashMap();
            num = new HashMap();
            avg = new HashMap();

            // Prefill maps with the initial value of each statistic.
            initMap(min, Long.MAX_VALUE);
            initMap(max, Long.MIN_VALUE);
            initMap(total, 0);
            initMap(num, 0);
            initMap(avg, 0);
        }

        public void updateInstrumentationData(long startTime, long stageBeginTime, long runBeginTime,
                GestureDecision decision) {
            long endTime = SystemClock.elapsedRealtime();
            long stalenessMs = endTime - startTime;

            updateInstrumentationDataStats(STALENESS, stalenessMs);

            long runtimeMs = endTime - runBeginTime;

            // "NO SEGMENT" runs count as no-stroke runtime. Latency is recorded only for gestures
            // other than "GESTURE NONE".
            if (!"NO SEGMENT".equals(decision.getGesture())) {
                updateInstrumentationDataStats(RUNTIME_STROKES, runtimeMs);

                if (!"GESTURE NONE".equals(decision.getGesture())) {
                    long latencyMs =  endTime - stageBeginTime;
                    updateInstrumentationDataStats(LATENCY, latencyMs);

                    // Log the collected data.
                    logDebugInstrumentationDataStats(STALENESS);
                    logDebugInstrumentationDataStats(RUNTIME_STROKES);
                    logDebugInstrumentationDataStats(RUNTIME_NO_STROKES);
                    logDebugInstrumentationDataStats(LATENCY);
                }
            } else {
                updateInstrumentationDataStats(RUNTIME_NO_STROKES, runtimeMs);
            }
        }


        private static void initMap(Map map, long value) {
            map.put(STALENESS, value);
            map.put(RUNTIME_NO_STROKES, value);
            map.put(RUNTIME_STROKES, value);
            map.put(LATENCY, value);
        }

        private void logDebugInstrumentationDataStats(String type) {
            new StringBuilder()
                    .append("Total Runs: ")
                    .append(num.get(type));

            new StringBuilder()
                    .append("Min ")
                    .append(type)
                    .append(": ")
                    .append(min.get(type));
            new StringBuilder()
                    .append("Max ")
                    .append(type)
                    .append(": ")
                    .append(max.get(type));
            new StringBuilder()
                    .append("Avg ")
                    .append(type)
                    .append(": ")
                    .append(avg.get(type));
        }

        private void updateInstrumentationDataStats(String type, long value) {
            // All values are Long because initMap takes a long, so these casts unbox.
            min.put(type, Math.min((long) min.get(type), value));
            max.put(type, Math.max((long) max.get(type), value));

            // Maintain incremental sum to avoid duplicating histogram effort when finding the average.
            total.put(type, (long) total.get(type) + value);
            num.put(type, (long) num.get(type) + 1);
            // Integer division truncates: a total of 250 over 3 runs gives an average of 83.
            avg.put(type, (long) total.get(type) / (long) num.get(type));
        }
    }
}
