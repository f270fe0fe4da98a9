package com.android.clockwork.gestures.detector;

/**
 * Representation of a factory that creates SVMModels.
 */
public interface SVMModelFactory {

    /** Create a new SVMModel. */
    SVMModel createSVMModel();

    /** Set the SVM gesture classifier sampling rate. */
    void setSamplingRateHz(int samplingRateHz);
}
