/*
 * Loads the tilt GaussianMixtureModel from one fixed raw resource, regardless of sampling rate,
 * and builds a new instance on every call.
 */
package com.android.clockwork.gestures.detector;

import android.content.Context;

import com.android.clockwork.gestures.R;

import java.io.IOException;

import com.google.common.base.Preconditions;

public class DefaultTiltGaussianMixtureModelFactory
        implements GaussianMixtureModelFactory {

    private final Context mContext;

    public DefaultTiltGaussianMixtureModelFactory(Context context) {
        Preconditions.checkNotNull(context);
        mContext = context;
    }

    @Override
    public GaussianMixtureModel createGaussianMixtureModel() {
        try {
            return new GaussianMixtureModelFromResource(mContext, R.raw.tilt_gmm);
        } catch (IOException e) {
            // An IOException while reading is printed and turned into null, so callers must check
            // the result.
            e.printStackTrace();
            return null;
        }
    }

}
