/*
 * Loads an SVMModel for the current sampling rate from one of three raw resources and pairs it
 * with the R.raw.features_name resource. The rate is read on every createSVMModel call, so
 * setSamplingRateHz only affects models created afterwards.
 */
package com.android.clockwork.gestures.detector;

import android.content.Context;

import com.android.clockwork.gestures.R;

import java.io.IOException;
import java.util.Map;

import com.google.common.collect.ImmutableMap;
import com.google.common.base.Preconditions;

/**
 * The default factory to generate an SVM model based on a given sampling rate.
 */
public class DefaultSVMModelFactory implements SVMModelFactory {

    private final Context mContext;

    private int mSamplingRate;

    /**
     * Map the sampling rate to the corresponding resource.
     */
    private static final Map<Integer, Integer> MODEL_FILES
            = ImmutableMap.of(100, R.raw.rbfsvm_20150202_100hz,
                              50, R.raw.rbfsvm_20150209f_50hz,
                              25, R.raw.rbfsvm_20150204_25hz);

    public DefaultSVMModelFactory(Context context, int samplingRate) {
        Preconditions.checkNotNull(context);
        mContext = context;
        mSamplingRate = samplingRate;
    }

    @Override
    public SVMModel createSVMModel() {
        try {
            // This RuntimeException is not caught by the IOException handler below, so an
            // unsupported rate propagates to the caller.
            if (!MODEL_FILES.containsKey(mSamplingRate)) {
                throw new RuntimeException("The sampling rate is not supported!");
            }
            int resource = MODEL_FILES.get(mSamplingRate);
            return SVMModel.fromResource(mContext, resource, R.raw.features_name);
        } catch (IOException e) {
            // Only a read failure turns into null, so callers must check the result for null.
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void setSamplingRateHz(int samplingRateHz) {
        Preconditions.checkArgument(samplingRateHz > 0);
        mSamplingRate = samplingRateHz;
    }

}
