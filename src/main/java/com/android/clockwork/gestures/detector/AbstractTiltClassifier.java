/*
 * Feeds accelerometer samples into a circular buffer and has a background thread check the newest
 * window for a tilt. addSensorMeasurement() pushes samples, and start() launches a thread whose
 * runnable calls checkForTilt() until stop() clears the running flag. Each check sends the window
 * through the filter, the strokes calculator and the stroke tilt classifier, posts onTilt() to the
 * listener through a Handler, and throttles further reports. The buffer, the running flag and the
 * last tilt time are shared between the caller's thread and the worker thread.
 */
package com.android.clockwork.gestures.detector;

import android.os.Handler;
import android.os.Process;
import android.os.SystemClock;
import android.util.Log;

import com.android.clockwork.gestures.detector.util.SynchronizedCircularBuffer;
import com.android.clockwork.gestures.detector.util.TimedVec3;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import com.google.common.base.Preconditions;

/**
 * Skeleton implementation of a {@link TiltClassifier}.  Sensor samples are buffered by
 * addSensorMeasurement() and a background thread repeatedly checks the latest samples for
 * tilting with isTilt(), which uses the given {@link Filter}, {@link StrokesCalculator} and
 * {@link StrokeTiltClassifier}.  Detected tilts are passed asynchronously to the
 * {@link TiltClassifierListener}.
 */
abstract class AbstractTiltClassifier implements TiltClassifier {
    private static final boolean DEBUG = false;

    public static final int DEFAULT_STATE = 0;

    // Minimum time between two reported tilts.
    private static final long CONSECUTIVE_TILT_THRESHOLD_INTERVAL_MS = 4000;

    private static final String TAG = AbstractTiltClassifier.class.getSimpleName();

    /**
     * Each check classifies at most this many of the newest samples. The same value sizes the
     * buffer, so a full buffer is read whole.
     */
    private static final int BUFFER_SIZE = 250;

    private final Filter mFilter;
    private final StrokesCalculator mStrokesCalculator;
    private final SynchronizedCircularBuffer mSynchronizedCircularBuffer =
            new SynchronizedCircularBuffer(BUFFER_SIZE);
    private final StrokeTiltClassifier mStrokeTiltClassifier;

    private Thread mTiltClassifierThread;

    TiltClassifierListener mTiltClassifierListener;

    public AbstractTiltClassifier(Filter filter, StrokesCalculator strokesCalculator,
            StrokeTiltClassifier strokeTiltClassifier) {
        Preconditions.checkNotNull(filter);
        mFilter = filter;
        Preconditions.checkNotNull(strokesCalculator);
        mStrokesCalculator = strokesCalculator;
        Preconditions.checkNotNull(strokeTiltClassifier);
        mStrokeTiltClassifier = strokeTiltClassifier;
    }

    /**
     * Checks whether any stroke in the data is classified as tilting.
     */
    protected boolean isTilt(List<TimedVec3> wornData) {
        // Strokes are classified in the order the calculator returns them. The loop stops at the
        // first tilting stroke, so the latency hook runs only for strokes up to and including that
        // one.
        List<Stroke> strokes = mStrokesCalculator.calcStrokes(mFilter.filter(wornData));
        for(Stroke stroke : strokes) {
            boolean isTilt = mStrokeTiltClassifier.classifyStrokeTilt(stroke);
            // The stroke's feature map must hold an "endTime" entry, which is unboxed as a float
            // and cast to long. The window end comes from the last sample, so wornData must not be
            // empty; checkForTilt() ensures this.
            updateInstrumentationLatencyData(
                    (long) ((float) stroke.getStrokeFeature().getFeatures().get("endTime")),
                            wornData.get(wornData.size() - 1).t, isTilt);
            if (isTilt) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores sensor data in an internal buffer.
     */
    @Override
    public void addSensorMeasurement(long timestampMs, float x, float y, float z) {
        // The timestamp argument is ignored, and each sample is stamped with elapsedRealtime() at
        // arrival. This keeps window times on the same clock that checkForTilt() compares against.
        mTempVector.swapTo(SystemClock.elapsedRealtime(), x, y, z);
        mSynchronizedCircularBuffer.pushCopy(mTempVector);
    }

    /**
     * Takes data from an internal buffer and checks for tilting content.
     */
    protected void checkForTilt() {
        long currentTimeMs = SystemClock.elapsedRealtime();
        // Reports are throttled by the last tilt time. For example, after a tilt at 10000 ms, a
        // check at 13000 ms returns early (3000 < 4000), while one at 14000 ms classifies again.
        // Since lastTiltTimeMs starts at 0, the first check runs once elapsedRealtime() reaches
        // 4000.
        if (currentTimeMs
                - mInstrumentationData.lastTiltTimeMs.longValue()
                < CONSECUTIVE_TILT_THRESHOLD_INTERVAL_MS) {
            // We already tilted recently.
            return;
        }

        List<TimedVec3> data = mSynchronizedCircularBuffer.getLatestK(BUFFER_SIZE);
        if (data.isEmpty()) {
            return;
        }

        logDebug("Classifying window size " + data.size() + " start(ms): " + data.get(0).t
                + " previous window start(ms) " + mInstrumentationData.previousWindowStartTimeMs
                + " window end(ms) " + data.get(data.size() - 1).t + " delta(s) "
                + (double) (data.get(0).t - mInstrumentationData.previousWindowStartTimeMs) / 1000
                + " latency(ms) " + (currentTimeMs - data.get(data.size() - 1).t));
        // This start time is only used by the next window's debug log, to print the gap between
        // window starts.
        mInstrumentationData.previousWindowStartTimeMs = data.get(0).t;

        if (isTilt(data)) {
            // The listener is called on the thread that built this classifier, through the Handler
            // created there, not on the worker thread.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (null != mTiltClassifierListener) {

                        mTiltClassifierListener.onTilt();
                    }
                }
            });
            // The tilt time is recorded after the post, and the throttle check at the top of the
            // next pass uses it. It is atomic because it is shared across threads.
            mInstrumentationData.lastTiltTimeMs.set(SystemClock.elapsedRealtime());
        }
        updateInstrumentationProcessingTimeData(currentTimeMs);
    }

    @Override
    public void start() {
        // Check if already running
        if (mTiltDetectionRunning.get()) {
            return;
        }

        mTiltDetectionRunning.set(true);
        mTiltClassifierThread = new Thread(new TiltDetectionRunnable(this), "TiltClassifierThread");
        mTiltClassifierThread.start();
    }

    @Override
    public void stop() {
        // Clearing the flag ends the worker loop once the current checkForTilt() call returns.
        // join() then blocks the caller until that happens.
        mTiltDetectionRunning.set(false);
        try {
            mTiltClassifierThread.join();
        } catch (InterruptedException ex) {
            // An interrupt while joining becomes an unchecked exception, so the caller cannot tell
            // whether the worker has finished.
            throw new RuntimeException("Error while trying to stop tilt detection.");
        }
    }

    @Override
    public void setTiltClassifierListener(TiltClassifierListener tiltClassifierListener) {
        mTiltClassifierListener = tiltClassifierListener;
    }

    protected static void logDebug(String message) {
        if (DEBUG) {
            Log.d(TAG, "Tilt State Detector: " + message);
        }
    }

    /**
     * These hooks return 0 and record nothing by default. Subclasses can override them to collect
     * timing statistics.
     */
    protected long updateInstrumentationProcessingTimeData(long startTimeMs) {
        return 0;
    }

    protected long updateInstrumentationLatencyData(long lastStartTimeMs, long endTimeMs,
            boolean isTilt) {
        return 0;
    }

    /**
     * new Handler() binds to the Looper of the constructing thread, so that thread must have one.
     */
    private final Handler mHandler = new Handler();
    private final InstrumentationData mInstrumentationData = new InstrumentationData();
    private final TimedVec3 mTempVector = new TimedVec3(0, 0, 0, 0);
    final AtomicBoolean mTiltDetectionRunning = new AtomicBoolean();

    /**
     * Instrumentation data captured by a {@link TiltClassifier}.
     */
    public static final class InstrumentationData {
        public AtomicLong lastTiltTimeMs = new AtomicLong();
        public long previousWindowStartTimeMs;
        public long totalTiltDetectionRuns;
        public long totalTiltDetectionTimeMs;
        public long minTiltDetectionTimeMs = Long.MAX_VALUE;
        public long maxTiltDetectionTimeMs = Long.MIN_VALUE;
        float minTiltLatency = Float.MAX_VALUE;
        float maxTiltLatency = Float.MIN_VALUE;
        float totalTiltLatency;
        float minLatency = Float.MAX_VALUE;
        float maxLatency = Float.MIN_VALUE;
        float totalLatency;
        float minStrokeAndWindowEndDifferenceMs = Float.MAX_VALUE;
        float maxStrokeAndWindowEndDifferenceMs = Float.MIN_VALUE;
        float totalStrokeAndWindowEndDifferenceMs;
        int totalTiltRuns;
        int totalRuns;

        protected InstrumentationData() {}
    }

    /**
     * Runs tilt checks on the buffered data until tilt detection is stopped.
     */
    static final class TiltDetectionRunnable implements Runnable {
        final AbstractTiltClassifier classifier;

        TiltDetectionRunnable(AbstractTiltClassifier classifier) {
            this.classifier = classifier;
        }

        @Override
        public void run() {
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
            // The loop has no wait between passes, so each pass re-reads the newest buffered
            // window, which may be unchanged since the last pass.
            while (classifier.mTiltDetectionRunning.get()) {
                classifier.checkForTilt();
            }
        }
    }
}
