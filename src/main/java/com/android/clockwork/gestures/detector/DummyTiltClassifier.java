/*
 * Tilt classifier that ignores the readings and sleeps about 40 ms (1000 / 25) on each
 * measurement; while started, it reports a tilt on every 100th measurement counted since creation.
 */
package com.android.clockwork.gestures.detector;

import com.google.common.base.Preconditions;

public class DummyTiltClassifier implements TiltClassifier {

    private TiltClassifierListener mTiltClassifierListener;
    private boolean mRunTiltClassifier = false;
    private long mNumSamples;

    @Override
    public void addSensorMeasurement(long timeStampMilliSeconds,
            float a, float b, float c) {
        // Samples are counted even while stopped, so the 100-sample spacing carries over across a
        // stop and a start.
        mNumSamples++;
        try {
            Thread.sleep(1000 / 25);

            if (mRunTiltClassifier && mNumSamples % 100 == 0) {
                mTiltClassifierListener.onTilt();
            }
        } catch (Exception e) {}
    }

    @Override
    public void setTiltClassifierListener(TiltClassifierListener tiltClassifierListener) {
        Preconditions.checkNotNull(tiltClassifierListener);
        mTiltClassifierListener = tiltClassifierListener;
    }

    @Override
    public void start() {
        mRunTiltClassifier = true;
    }

    @Override
    public void stop() {
        mRunTiltClassifier = false;
    }
}
