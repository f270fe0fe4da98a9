package com.android.clockwork.gestures.detector;

/**
 * Creates LinearModel.
 *
 */
public interface LinearModelFactory {

    /**
     * Creates a LinearModel.
     *
     * @param key Model key.
     *
     * @return LinearModel.
     */
    public LinearModel createLinearModel(String key);

    /**
     * This is called with the data rate in Hz.
     */
    void setSamplingRateHz(int samplingRateHz);

}
