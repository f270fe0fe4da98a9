/*
 * Resolves a gesture name to a raw linear-model resource for the current sampling rate and loads
 * it with LinearModel.fromResource. MODEL_FILES maps each supported rate to a table of six gesture
 * names, and each table maps a name to a resource id. Both lookups run on every createLinearModel
 * call, so a rate changed through setSamplingRateHz only affects models created afterwards. The
 * constructor does not validate the rate, so an unsupported value only fails when a model is
 * requested.
 */
package com.android.clockwork.gestures.detector;

import android.content.Context;

import com.android.clockwork.gestures.R;

import java.util.Map;

import com.google.common.collect.ImmutableMap;
import com.google.common.base.Preconditions;

public final class DefaultFiveGesturesMCAModelFactory implements LinearModelFactory {

    private final Context mContext;

    /**
     * Not final because setSamplingRateHz replaces it; the constructor stores any value, even zero
     * or negative, without checking it.
     */
    private int mSamplingRate;

    /**
     * Keys must match the gestureProperty string exactly, including case and spaces: "GESTURE IN
     * FLIP" resolves, while "gesture in flip" makes createLinearModel throw.
     */
    private static final Map<String, Integer> GESTURES_BY_RESOURCE_100Hz = ImmutableMap.<String, Integer>builder()
            .put("GESTURE IN FLIP",
                    R.raw.logistic_in_20151112a_100hz)
            .put("GESTURE OUT FLIP",
                    R.raw.logistic_out_20151112a_100hz)
            .put("GESTURE UP",
                    R.raw.logistic_up_20151112a_100hz)
            .put("GESTURE DOWN",
                    R.raw.logistic_down_20151112a_100hz)
            .put("GESTURE SHAKE",
                    R.raw.logistic_shake_20151112a_100hz)
            .put("GESTURE NONE",
                    R.raw.logistic_none_20151112a_100hz)
            .build();

    private static final Map<String, Integer> GESTURES_BY_RESOURCE_50Hz = ImmutableMap.<String, Integer>builder()
            .put("GESTURE IN FLIP",
                    R.raw.logistic_in_20151112a_50hz)
            .put("GESTURE OUT FLIP",
                    R.raw.logistic_out_20151112a_50hz)
            .put("GESTURE UP",
                    R.raw.logistic_up_20151112a_50hz)
            .put("GESTURE DOWN",
                    R.raw.logistic_down_20151112a_50hz)
            .put("GESTURE SHAKE",
                    R.raw.logistic_shake_20151112a_50hz)
            .put("GESTURE NONE",
                    R.raw.logistic_none_20151112a_50hz)
            .build();

    private static final Map<String, Integer> GESTURES_BY_RESOURCE_25Hz = ImmutableMap.<String, Integer>builder()
            .put("GESTURE IN FLIP",
                    R.raw.logistic_in_20151112a_25hz)
            .put("GESTURE OUT FLIP",
                    R.raw.logistic_out_20151112a_25hz)
            .put("GESTURE UP",
                    R.raw.logistic_up_20151112a_25hz)
            .put("GESTURE DOWN",
                    R.raw.logistic_down_20151112a_25hz)
            .put("GESTURE SHAKE",
                    R.raw.logistic_shake_20151112a_25hz)
            .put("GESTURE NONE",
                    R.raw.logistic_none_20151112a_25hz)
            .build();

    /**
     * Only the exact rates 100, 50 and 25 are keys; a rate such as 60 is rejected rather than
     * rounded to a nearby table.
     */
    private static final Map<Integer, Map<String, Integer>> MODEL_FILES
        = ImmutableMap.of(100, GESTURES_BY_RESOURCE_100Hz,
                          50, GESTURES_BY_RESOURCE_50Hz,
                          25, GESTURES_BY_RESOURCE_25Hz);
    
    public DefaultFiveGesturesMCAModelFactory(Context context, int samplingRate) {
        Preconditions.checkNotNull(context);
        mContext = context;
        mSamplingRate = samplingRate;
    }

    @Override
    public LinearModel createLinearModel(String gestureProperty) {
        // The rate is checked first, so an unsupported rate is reported even when the gesture name
        // would also be unknown.
        if (!MODEL_FILES.containsKey(mSamplingRate)) {
            throw new RuntimeException("The sampling rate is not supported!");
        }

        Map<String, Integer> gestureResources = MODEL_FILES.get(mSamplingRate);
        if (!gestureResources.containsKey(gestureProperty)) {
            throw new RuntimeException("The gesture is not supported!");
        }
        // containsKey above guarantees a non-null value because ImmutableMap never holds nulls, so
        // unboxing to int cannot throw.
        int resource = gestureResources.get(gestureProperty);        
        return LinearModel.fromResource(mContext, resource);
    }

    @Override
    public void setSamplingRateHz(int samplingRateHz) {
        // Only zero and negative rates are rejected here; a positive but unsupported rate such as
        // 60 is stored and fails at the next createLinearModel.
        Preconditions.checkArgument(samplingRateHz > 0);
        mSamplingRate = samplingRateHz;
    }

}
