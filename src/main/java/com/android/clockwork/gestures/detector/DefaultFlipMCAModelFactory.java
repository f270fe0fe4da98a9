/*
 * Uses the same two-step lookup as the five-gesture factory: the sampling rate selects a table,
 * the gesture name selects a raw resource, and LinearModel.fromResource loads it. Each table
 * covers only three gestures: in flip, out flip and none. The rate can be changed later through
 * setSamplingRateHz and is read again on every createLinearModel call.
 */
package com.android.clockwork.gestures.detector;

import android.content.Context;

import com.android.clockwork.gestures.R;

import java.util.Map;

import com.google.common.collect.ImmutableMap;
import com.google.common.base.Preconditions;

public final class DefaultFlipMCAModelFactory implements LinearModelFactory {

    private final Context mContext;

    private int mSamplingRate;

    /**
     * No up, down or shake entries, so asking this factory for "GESTURE UP" throws "The gesture is
     * not supported!".
     */
    private static final Map<String, Integer> GESTURES_BY_RESOURCE_100Hz
            = ImmutableMap.<String, Integer>builder()
            .put("GESTURE IN FLIP", R.raw.logistic_in_flip_20150125b_100hz)
            .put("GESTURE OUT FLIP", R.raw.logistic_out_flip_20150125b_100hz)
            .put("GESTURE NONE", R.raw.logistic_none_flip_20150125b_100hz)
            .build();

    private static final Map<String, Integer> GESTURES_BY_RESOURCE_50Hz
            = ImmutableMap.<String, Integer>builder()
            .put("GESTURE IN FLIP", R.raw.logistic_in_flip_20150209f_50hz)
            .put("GESTURE OUT FLIP", R.raw.logistic_out_flip_20150209f_50hz)
            .put("GESTURE NONE", R.raw.logistic_none_flip_20150209f_50hz)
            .build();

    private static final Map<String, Integer> GESTURES_BY_RESOURCE_25Hz
            = ImmutableMap.<String, Integer>builder()
            .put("GESTURE IN FLIP", R.raw.logistic_in_flip_20150204_25hz)
            .put("GESTURE OUT FLIP", R.raw.logistic_out_flip_20150204_25hz)
            .put("GESTURE NONE", R.raw.logistic_none_flip_20150204_25hz)
            .build();

    /**
     * Supported rates are exactly 100, 50 and 25; any other stored rate makes createLinearModel
     * throw before the gesture name is checked.
     */
    private static final Map<Integer, Map<String, Integer>> MODEL_FILES
        = ImmutableMap.of(100, GESTURES_BY_RESOURCE_100Hz,
                          50, GESTURES_BY_RESOURCE_50Hz,
                          25, GESTURES_BY_RESOURCE_25Hz);

    public DefaultFlipMCAModelFactory(Context context, int samplingRate) {
        Preconditions.checkNotNull(context);
        mContext = context;
        mSamplingRate = samplingRate;
    }

    @Override
    public LinearModel createLinearModel(String gestureProperty) {
        if (!MODEL_FILES.containsKey(mSamplingRate)) {
            throw new RuntimeException("The sampling rate is not supported!");
        }

        Map<String, Integer> gestureResources = MODEL_FILES.get(mSamplingRate);
        if (!gestureResources.containsKey(gestureProperty)) {
            throw new RuntimeException("The gesture is not supported!");
        }
        // The value is non-null once containsKey has passed, because ImmutableMap never stores
        // nulls.
        int resource = gestureResources.get(gestureProperty);
        return LinearModel.fromResource(mContext, resource);
    }

    @Override
    public void setSamplingRateHz(int samplingRateHz) {
        // A positive rate missing from MODEL_FILES is still accepted here and only fails when the
        // next model is created.
        Preconditions.checkArgument(samplingRateHz > 0);
        mSamplingRate = samplingRateHz;
    }

}
