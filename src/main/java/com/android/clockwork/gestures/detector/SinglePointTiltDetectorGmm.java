package com.android.clockwork.gestures.detector;

import com.android.clockwork.gestures.detector.util.TimedVec3;

import com.google.common.base.Preconditions;

/**
 * Tilt detection based on GMM dominant orientation modeling. The input to this class is the raw
 * accelerometer values.
 */
public final class SinglePointTiltDetectorGmm implements SinglePointTiltDetector {

    /** Dimension of the tilt GMM: x, y and z-axis. */
    private static final int TILT_GMM_DIMENSION = 3;

    /** Array index of the x-Axis. */
    private static final int X_IDX = 0;

    /** Array index of the y-Axis. */
    private static final int Y_IDX = 1;

    /** Array index of the z-Axis. */
    private static final int Z_IDX = 2;

    /** Tilt component part of the GMM. */
    private final GaussianMixtureModel mTiltGmm;

    /**
     * Constructor for the tilt detector.
     *
     * @param tiltGmm             GMM of the tilt orientation.
     */
    public SinglePointTiltDetectorGmm(final GaussianMixtureModel tiltGmm) {
        Preconditions.checkNotNull(tiltGmm);
        mTiltGmm = tiltGmm;

        // createGmmObservation always builds exactly three values, so a GMM of any other dimension
        // is rejected here. The field is already assigned, but the constructor throws, so no
        // instance escapes.
        if (tiltGmm.getDimension() != TILT_GMM_DIMENSION) {
            throw new IllegalArgumentException("Dimension of tilt GMM should be "
                    + TILT_GMM_DIMENSION + ". But, dimension of the input GMM was "
                    + tiltGmm.getDimension());
        }
    }

    /**
     * Creates a GMM observation array from the given sample.
     *
     * @param accelSample A set of x-,y- and z-axis accelerometer readings.
     * @return Array of the x-, y- and z-axis accelerometer readings.
     */
    public static float[] createGmmObservation(final TimedVec3 accelSample) {
        // Values go in x, y, z order at indices 0, 1, 2. Changing these indices changes which axis
        // each GMM dimension sees.
        final float[] gmmObservation = new float[TILT_GMM_DIMENSION];
        gmmObservation[X_IDX] = accelSample.x;
        gmmObservation[Y_IDX] = accelSample.y;
        gmmObservation[Z_IDX] = accelSample.z;
        return gmmObservation;
    }

    @Override
    public boolean isInTiltOrientation(final TimedVec3 accelSample) {
        Preconditions.checkNotNull(accelSample);
        // The reading is passed to the GMM unnormalized. The result is true only when
        // hasHighLikelihood accepts it.
        if (mTiltGmm.hasHighLikelihood(createGmmObservation(accelSample))) {
            return true;
        }
        return false;
    }
}
