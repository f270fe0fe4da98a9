/*
 * Builds GazeState implementations, choosing between a hardware gesture sensor and a software
 * algorithm over accelerometer data. For gaze, createDefaultGazeState uses the sensor found by
 * string type unless none exists or a system property forces software; on the software path a
 * SensorDataCollector set to the caller's sampling rate and batching interval feeds an
 * OrientationAndMotionGazeState holding three logistic regression classifiers. The ungaze builders
 * follow the same pattern with an UnGazeState, two classifiers and UnGazeState params. All methods
 * are static; the only state kept is the orientation threshold, stored as a float in private
 * shared preferences.
 */
package com.android.clockwork.gestures.detector.gaze;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.util.Log;

import com.android.clockwork.gestures.detector.DefaultTiltGaussianMixtureModelFactory;
import com.android.clockwork.gestures.detector.GaussianMixtureModel;
import com.android.clockwork.gestures.detector.SensorUtil;
import com.android.clockwork.gestures.detector.SinglePointTiltDetector;
import com.android.clockwork.gestures.detector.SinglePointTiltDetectorGmm;

import java.lang.reflect.Method;

import com.google.common.base.Preconditions;
import unnamed.TimerEvent;

/**
 * Factory for creating {@link GazeState} objects.
 */
public final class GazeStateFactory {
    /**
     * Looked up by string type through SensorUtil; when a sensor of this type exists and software
     * is not forced, gaze decisions come from that sensor instead of the accelerometer algorithm.
     */
    private static final String GAZE_SENSOR_STRING_TYPE =
            "com.google.sensor.gaze_gesture";
    /**
     * Prediction horizon in seconds, handed to PredictedOrientationGazeState by the context-based
     * builder, which has no parameter to change it.
     */
    private static final double PREDICTION_TIME_THRESHOLD_SEC = 1.0;
    /**
     * Name of the private SharedPreferences file used by both readPreference and writePreference;
     * the two must use the same key or a threshold saved by setOrientationThreshold would never be
     * read back.
     */
    private static final String PREFERENCE_FILE_KEY =
        "com.android.clockwork.gestures.detector.gaze.GAZESTATEFACTORY_PREFERENCES";
    private static final String PREFERENCE_THRESHOLD = "THRESHOLD";
    /**
     * System property read through reflection; when it is true, createDefaultGazeState ignores any
     * gaze sensor and builds the software algorithm.
     */
    private static final String SYS_PROPERTY_CW_GAZE_FORCE_SW = "sys.cw_gaze_force_sw";
    /**
     * Looked up only by createUnGazeStateWithParams; the other ungaze builders always build the
     * algorithm.
     */
    private static final String UNGAZE_SENSOR_STRING_TYPE =
            "com.google.sensor.ungaze_gesture";

    private static final String TAG = GazeStateFactory.class.getSimpleName();

    /**
     * Default returned by readPreference when no threshold has been stored; it is narrowed to
     * float there, so default and stored values have the same precision.
     */
    public static final double ORIENTATION_STATE_THRESHOLD = 0.9;

    private static AlwaysNegativeGazeState createAlwaysNegativeGazeState() {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, "createAlwaysNegativeGazeState");
        }
        return new AlwaysNegativeGazeState();
    }

    private static AlwaysPositiveGazeState createAlwaysPositiveGazeState() {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, "createAlwaysPositiveGazeState");
        }
        return new AlwaysPositiveGazeState();
    }

    /**
     * Passes terminateOnGaze as true to the four-argument overload.
     */
    public static GazeState createDefaultGazeState(Context context,
            int samplingRate, int batchingInterval) {
        return createDefaultGazeState(context, samplingRate, batchingInterval, true);
    }

    /**
     * Always builds the software ungaze algorithm, even where an ungaze sensor exists: a collector
     * with the given accelerometer settings feeds an UnGazeState with default builder params.
     */
    public static GazeState createDefaultUngazeStateWithInertialHwParams(Context context,
            int samplingRate, int batchingInterval) {
        Preconditions.checkNotNull(context);
        return createUnGazeStateForSensorDataSource(context,
                getSensorDataCollector(context, samplingRate, batchingInterval));
    }

    public static GazeState createDefaultGazeState(Context context,
            int samplingRate, int batchingInterval, boolean terminateOnGaze) {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, "createDefaultGazeState");
        }
        Preconditions.checkNotNull(context);

        // A null result from getSensorByStringType is what selects the software path below.
        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        Sensor gazeSensor = SensorUtil.getSensorByStringType(sensorManager, GAZE_SENSOR_STRING_TYPE);

        // With the property unset the default is false, so the sensor is preferred whenever
        // present; the reflective helper also yields false if the lookup fails.
        boolean cwGazeForceSw = getBooleanSystemProperty(SYS_PROPERTY_CW_GAZE_FORCE_SW, false);
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, TimerEvent.appendBoolean(cwGazeForceSw, "createDefaultGazeState: "
                        + "force use software algorithm="));
        }

        GazeState gazeState;
        // Example: sensor present and property false gives a SensorGazeState; sensor null, or
        // property true, gives the accelerometer algorithm. Only that second branch uses
        // samplingRate, batchingInterval and terminateOnGaze.
        if (gazeSensor != null && !cwGazeForceSw) {
            // use gaze sensor
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                Log.d(TAG, "Using Gaze Sensor");
            }
            gazeState = createSmartIlluminateGazeStateWithSensor(context, sensorManager, gazeSensor);
        } else {
            // use gaze algorithm
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                Log.d(TAG, "Using Gaze Algo");
            }
            gazeState = createSmartIlluminateGazeStateWithInertialHwParams(context, samplingRate,
                    batchingInterval, terminateOnGaze);
        }
        return gazeState;
    }

    /**
     * Returns a logistic regression classifier for the NON-UPRIGHT orientation.
     */
    private static OrientationClassifier getNonUprightOrientationClassifier() {
        return LogisticRegressionOrientationClassifierFactory.getClassifier(
                LogisticRegressionOrientationClassifierFactory.MODEL_TYPE_NON_UPRIGHT);
    }

    /**
     * Third classifier of the smart-illumination set; the ungaze builders use only the upright and
     * non-upright models.
     */
    private static OrientationClassifier getNonUprightStomachLyingOrientationClassifier() {
        return LogisticRegressionOrientationClassifierFactory.getClassifier(
                LogisticRegressionOrientationClassifierFactory
                .MODEL_TYPE_NON_UPRIGHT_STOMACH_LYING);
    }

    /**
     * Creates a {@link GazeState} from a {@link SensorDataSource}
     * for smart illumination algorithm.
     */
    public static GazeState createSmartIlluminateGazeStateForSensorDataSource(Context context,
            SensorDataSource sensorDataSource) {
        // Passes terminateOnGaze as true, matching the three-argument createDefaultGazeState.
        return createSmartIlluminateGazeStateForSensorDataSource(context, sensorDataSource, true);
    }

    public static GazeState createSmartIlluminateGazeStateForSensorDataSource(Context context,
            SensorDataSource sensorDataSource, boolean terminateOnGaze) {
        Preconditions.checkNotNull(context);
        Preconditions.checkNotNull(sensorDataSource);

        OrientationClassifier uprightOrientationClassifier = getUprightOrientationClassifier();
        OrientationClassifier nonUprightOrientationClassifier =
                getNonUprightOrientationClassifier();

        OrientationClassifier nonUprightStomachLyingClassifier =
                getNonUprightStomachLyingOrientationClassifier();

        // Order is upright, non-upright, stomach-lying; reordering changes the array index each
        // model occupies in OrientationAndMotionGazeState.
        OrientationClassifier[] orientationClassifiers = {
                uprightOrientationClassifier, nonUprightOrientationClassifier,
                nonUprightStomachLyingClassifier, };

        return new OrientationAndMotionGazeState(sensorDataSource, orientationClassifiers,
                terminateOnGaze);
    }

    /**
     * Software gaze path: configures a collector with the caller's accelerometer settings, then
     * delegates so both public entry points build the same classifier set.
     */
    private static GazeState createSmartIlluminateGazeStateWithInertialHwParams(Context context,
            int samplingRate, int batchingInterval, boolean terminateOnGaze) {
        Preconditions.checkNotNull(context);
        SensorDataCollector sensorDataCollector = getSensorDataCollector(context, samplingRate,
                batchingInterval);
        return createSmartIlluminateGazeStateForSensorDataSource(context, sensorDataCollector,
                terminateOnGaze);
    }

    /**
     * Only the classifier, predictor and data source are null-checked; threshold and
     * predictionTimeThresholdSecs are passed on unchecked.
     */
    private static PredictedOrientationGazeState createPredictedOrientationGazeState(double threshold,
            double predictionTimeThresholdSecs, OrientationClassifier classifier,
            Predictor predictor, SensorDataSource sensorDataSource) {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, "createPredictedOrientationGazeState");
        }
        Preconditions.checkNotNull(classifier);
        Preconditions.checkNotNull(predictor);
        Preconditions.checkNotNull(sensorDataSource);
        return new PredictedOrientationGazeState(threshold, predictionTimeThresholdSecs,
                classifier, predictor, sensorDataSource);
    }

    /**
     * No setter is called on the builder, so the UnGazeState gets whatever defaults
     * UnGazeStateParamsBuilder holds.
     */
    public static GazeState createUnGazeStateForSensorDataSource(Context context,
            SensorDataSource sensorDataSource) {
        Preconditions.checkNotNull(context);
        Preconditions.checkNotNull(sensorDataSource);

        OrientationClassifier uprightOrientationClassifier = getUprightOrientationClassifier();
        OrientationClassifier nonUprightOrientationClassifier =
                getNonUprightOrientationClassifier();
        OrientationClassifier[] orientationClassifiers = {uprightOrientationClassifier,
                nonUprightOrientationClassifier};

        UnGazeState.UnGazeStateParamsBuilder builder = new UnGazeState.UnGazeStateParamsBuilder();
        return new UnGazeState(sensorDataSource, orientationClassifiers, builder.build());
    }

    /**
     * Unlike the other ungaze builders, this one prefers the ungaze sensor when present; params,
     * samplingRate and batchingInterval take effect only on the algorithm branch.
     */
    public static GazeState createUnGazeStateWithParams(Context context,
            int samplingRate, int batchingInterval, UnGazeState.UnGazeStateParams params) {
        Preconditions.checkNotNull(context);

        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        Sensor gazeSensor = SensorUtil.getSensorByStringType(sensorManager, UNGAZE_SENSOR_STRING_TYPE);

        GazeState gazeState;
        if (gazeSensor != null) {
            // use ungaze sensor
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                Log.d(TAG, "Using unGaze Sensor");
            }
            // The same SensorGazeState class serves gaze and ungaze; only the sensor passed in
            // differs.
            gazeState = new SensorGazeState(sensorManager, gazeSensor);
        } else {
            // use gaze algorithm
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                Log.d(TAG, "Using unGaze Algo");
            }

            OrientationClassifier uprightOrientationClassifier = getUprightOrientationClassifier();
            OrientationClassifier nonUprightOrientationClassifier =
                    getNonUprightOrientationClassifier();
            OrientationClassifier[] orientationClassifiers = {uprightOrientationClassifier,
                    nonUprightOrientationClassifier};

            SensorDataCollector sensorDataCollector =
                    getSensorDataCollector(context, samplingRate, batchingInterval);

            // Caller-supplied params are used as given, with no defaults filled in here.
            gazeState = new UnGazeState(sensorDataCollector, orientationClassifiers, params);
        }
        return gazeState;
    }

    /**
     * Sets all four UnGazeState tuning values explicitly before build(), using the same upright
     * and non-upright classifiers as the two-argument overload.
     */
    public static GazeState createUnGazeStateForSensorDataSource(Context context,
            SensorDataSource sensorDataSource, double orientationStateThreshold,
            double initialOrientation, double historyWeight, long minTimeOnTargetMs) {
        Preconditions.checkNotNull(context);
        Preconditions.checkNotNull(sensorDataSource);

        OrientationClassifier uprightOrientationClassifier = getUprightOrientationClassifier();
        OrientationClassifier nonUprightOrientationClassifier =
                getNonUprightOrientationClassifier();
        OrientationClassifier[] orientationClassifiers = {uprightOrientationClassifier,
                nonUprightOrientationClassifier};

        UnGazeState.UnGazeStateParamsBuilder builder = new UnGazeState.UnGazeStateParamsBuilder();
        builder.setOrientationStateThreshold(orientationStateThreshold);
        builder.setInitialOrientation(initialOrientation);
        builder.setHistoryWeight(historyWeight);
        builder.setMinTimeOnTargetMs(minTimeOnTargetMs);

        return new UnGazeState(sensorDataSource, orientationClassifiers, builder.build());
    }

    /**
     * Builds a collector from the accelerometer settings and hands it to the overload that reads
     * the stored threshold.
     */
    private static PredictedOrientationGazeState createPredictedOrientationGazeState(
            Context context, int samplingRate, int batchingInterval) {
        Preconditions.checkNotNull(context);
        SensorDataCollector sensorDataCollector = getSensorDataCollector(context, samplingRate,
                batchingInterval);
        return createPredictedOrientationGazeState(context, sensorDataCollector);
    }

    private static PredictedOrientationGazeState createPredictedOrientationGazeState(Context context,
            SensorDataSource sensorDataSource) {
        Preconditions.checkNotNull(context);
        Preconditions.checkNotNull(sensorDataSource);

        // Read from preferences so a value saved with setOrientationThreshold applies to states
        // built afterwards; when unset it is 0.9 widened from float.
        double threshold = readPreference(context, PREFERENCE_THRESHOLD);
        OrientationClassifier orientationClassifier = getDefaultOrientationClassifier();
        Predictor predictor = getPredictor();
        return createPredictedOrientationGazeState(threshold, PREDICTION_TIME_THRESHOLD_SEC,
                orientationClassifier, predictor, sensorDataSource);
    }

    /**
     * Reaches android.os.SystemProperties through reflection; invoke ignores the receiver for a
     * static method, and the Boolean result is unboxed by the cast.
     */
    private static boolean getBooleanSystemProperty(String key, boolean defaultValue) {
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method getBoolean = c.getMethod("getBoolean", String.class, boolean.class);
            return (boolean) getBoolean.invoke(c, key, defaultValue);
        } catch (Exception e) {
            Log.e(TAG, "Failed to get system property using reflection, default to false.", e);
        }
        return false;
    }

    private static SensorDataCollector getDefaultSensorDataCollector(Context context) {
        SensorManager sensorManager =
                (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        SensorDataChecker sensorDataChecker = new SensorDataChecker();
        return new SensorDataCollector(sensorManager, sensorDataChecker);
    }

    private static OrientationClassifier getDefaultOrientationClassifier() {
        return new LogisticRegressionOrientationClassifier();
    }

    /**
     * GmmOrientationClassifier throws IllegalArgumentException unless the model from this factory
     * has dimension 3.
     */
    private static OrientationClassifier getGmmOrientationClassifier(Context context) {
        DefaultTiltGaussianMixtureModelFactory gmmFactory =
                new DefaultTiltGaussianMixtureModelFactory(context);
        GaussianMixtureModel gmm = gmmFactory.createGaussianMixtureModel();
        return new GmmOrientationClassifier(gmm);
    }

    private static Predictor getPredictor() {
        return new LinearRegressionPredictor();
    }

    /**
     * Each call makes a fresh SensorManager lookup, checker and collector, so no two states built
     * here share a collector.
     */
    private static SensorDataCollector getSensorDataCollector(Context context, int samplingRate,
            int batchingInterval) {
        SensorManager sensorManager =
                (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        SensorDataChecker sensorDataChecker = new SensorDataChecker();
        SensorDataCollector sensorCollector =
                new SensorDataCollector(sensorManager, sensorDataChecker);
        // Rate and batching are applied before the collector is returned, so the state receives it
        // already configured.
        sensorCollector.setAccelerometerSamplingRateHz(samplingRate);
        sensorCollector.setAccelerometerBatchingIntervalUs(batchingInterval);

        return sensorCollector;
    }

    private static SinglePointTiltDetector getSinglePointTiltDetector(Context context) {
        DefaultTiltGaussianMixtureModelFactory gmmFactory =
                new DefaultTiltGaussianMixtureModelFactory(context);
        GaussianMixtureModel gmm = gmmFactory.createGaussianMixtureModel();
        return new SinglePointTiltDetectorGmm(gmm);
    }

    private static OrientationClassifier getUprightOrientationClassifier() {
        return LogisticRegressionOrientationClassifierFactory.getClassifier(
                LogisticRegressionOrientationClassifierFactory.MODEL_TYPE_UPRIGHT);
    }

    /**
     * Wires a GMM tilt detector and a configured collector into a MotionBasedGazeState through
     * setters, not through its constructor.
     */
    private static GazeState createMotionBasedGazeState(
            Context context, int samplingRate, int batchingInterval) {
        Preconditions.checkNotNull(context);
        MotionBasedGazeState gazeState = new MotionBasedGazeState();
        SinglePointTiltDetector tiltDetector = getSinglePointTiltDetector(context);
        gazeState.setSinglePointTiltDetector(tiltDetector);

        SensorDataCollector sensorDataCollector = getSensorDataCollector(context, samplingRate,
                batchingInterval);
        gazeState.setSensorDataSource(sensorDataCollector);

        return gazeState;
    }

    private static GazeState createSmartIlluminateGazeStateWithSensor(Context context,
            SensorManager sensorManager, Sensor gazeSensor) {
        return new SensorGazeState(sensorManager, gazeSensor);
    }

    /**
     * Values are stored as float, so 0.9 comes back as about
     * 0.8999999762 once widened to double.
     */
    private static double readPreference(Context context, String name) {
        SharedPreferences settings = context.getSharedPreferences(PREFERENCE_FILE_KEY, Context.MODE_PRIVATE);
        // getFloat returns the default only when the key is absent from the file.
        return settings.getFloat(name, (float) ORIENTATION_STATE_THRESHOLD);
    }

    /**
     * Persists the threshold for states built later; the value is narrowed to float, so 0.95 is
     * stored as the nearest float.
     */
    public static void setOrientationThreshold(Context context, double value) {
        Preconditions.checkNotNull(context);
        writePreference(context, PREFERENCE_THRESHOLD, value);
    }

    private static void writePreference(Context context, String name, double value) {
        SharedPreferences settings = context.getSharedPreferences(PREFERENCE_FILE_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putFloat(name, (float) value);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a readPreference right after sees the new value.
        editor.apply();
    }
}
