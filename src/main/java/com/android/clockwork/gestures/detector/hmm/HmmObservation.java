package com.android.clockwork.gestures.detector.hmm;

import com.android.clockwork.gestures.detector.util.TimedVec3;
import com.android.clockwork.gestures.feature.Feature;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.common.base.Preconditions;

/**
 * A HMMObservation instance represents an observation sequence.
 */
public final class HmmObservation implements Feature {
  /**
   * Dimension of HMM observations: raw and denoised accelerometer values together with
   * their first and second derivatives.
   */
  public static final int HMM_DIMENSION = 18;

  /** The offset for X value. */
  private static final int IDX_X = 0;

  /** The offset for Y value. */
  private static final int IDX_Y = 1;

  /** The offset for Z value. */
  private static final int IDX_Z = 2;

  /** The offset for X 1st derivative value. */
  private static final int IDX_X_1ST_DER = 3;

  /** The offset for Y 1st derivative value. */
  private static final int IDX_Y_1ST_DER = 4;

  /** The offset for Z 1st derivative value. */
  private static final int IDX_Z_1ST_DER = 5;

  /** The offset for X 2nd derivative value. */
  private static final int IDX_X_2ND_DER = 6;

  /** The offset for Y 2nd derivative value. */
  private static final int IDX_Y_2ND_DER = 7;

  /** The offset for Z 2nd derivative value. */
  private static final int IDX_Z_2ND_DER = 8;

  /** The offset for X value of the denoised accelerometer signal. */
  private static final int IDX_X_DENOISED = 9;

  /** The offset for Y value of the denoised accelerometer signal. */
  private static final int IDX_Y_DENOISED = 10;

  /** The offset for Z value of the denoised accelerometer signal. */
  private static final int IDX_Z_DENOISED = 11;

  /** The offset for X 1st derivative value of the denoised accelerometer signal. */
  private static final int IDX_X_DENOISED_1ST_DER = 12;

  /** The offset for Y 1st derivative value of the denoised accelerometer signal. */
  private static final int IDX_Y_DENOISED_1ST_DER = 13;

  /** The offset for Z 1st derivative value of the denoised accelerometer signal. */
  private static final int IDX_Z_DENOISED_1ST_DER = 14;

  /** The offset for X 2nd derivative value of the denoised accelerometer signal. */
  private static final int IDX_X_DENOISED_2ND_DER = 15;

  /** The offset for Y 2nd derivative value of the denoised accelerometer signal. */
  private static final int IDX_Y_DENOISED_2ND_DER = 16;

  /** The offset for Z 2nd derivative value of the denoised accelerometer signal. */
  private static final int IDX_Z_DENOISED_2ND_DER = 17;

  /** Array of prefixes of feature keys used by the HMM classifiers. */
  public static final String[] HMM_FEATURE_PREFIXES =
      {"ACCEL_RAW_X_",
       "ACCEL_RAW_Y_",
       "ACCEL_RAW_Z_",
       "ACCEL_RAW_X_1ST_DER_",
       "ACCEL_RAW_Y_1ST_DER_",
       "ACCEL_RAW_Z_1ST_DER_",
       "ACCEL_RAW_X_2ND_DER_",
       "ACCEL_RAW_Y_2ND_DER_",
       "ACCEL_RAW_Z_2ND_DER_",
       "ACCEL_FIL_X_",
       "ACCEL_FIL_Y_",
       "ACCEL_FIL_Z_",
       "ACCEL_FIL_X_1ST_DER_",
       "ACCEL_FIL_Y_1ST_DER_",
       "ACCEL_FIL_Z_1ST_DER_",
       "ACCEL_FIL_X_2ND_DER_",
       "ACCEL_FIL_Y_2ND_DER_",
       "ACCEL_FIL_Z_2ND_DER_"};

  /** The observation sequence. */
  private float[][] mObs;

  /** The features derived from values of a sequence. */
  private Map mFeatures;

  /**
   * Null when the observation was built from an empty sample list.
   */
  @Override
  public Map getFeatures() {
    return mFeatures;
  }

  /**
   * Returns the observation presented as a 2D array.
   *
   * @return the observation presented as a 2D array
   */
  public float[][] getObservation() {
    return mObs;
  }

  /**
   * Builds the observation sequence and its feature map.
   *
   * @param rawAccelSensors A list of samples from an accelerometer sensor
   * @param denoisedAccelSensors A list of samples from a denoised accelerometer sensor
   */
  private void createObservation(List rawAccelSensors, List denoisedAccelSensors) {
    // With no samples, both the sequence and the features stay null. HmmInferenceEngine scores a
    // null sequence as 0.
    if (rawAccelSensors.size() == 0) {
      mObs = null;
      mFeatures = null;
      return;
    }

    // Copies raw accelerometer data.
    mObs = new float[rawAccelSensors.size()][HMM_DIMENSION];
    mFeatures = new HashMap();

    // The denoised list must hold at least as many samples as the raw list. Any extras are
    // ignored, and a shorter list throws IndexOutOfBoundsException.
    for (int i = 0; i < rawAccelSensors.size(); i++) {
      mObs[i][IDX_X] = ((TimedVec3) rawAccelSensors.get(i)).x;
      mObs[i][IDX_Y] = ((TimedVec3) rawAccelSensors.get(i)).y;
      mObs[i][IDX_Z] = ((TimedVec3) rawAccelSensors.get(i)).z;

      // The first sample is its own predecessor, so all of its derivatives are 0.
      int prevIdx = (i == 0) ? i : i - 1;

      // Compute the first derivatives in the original coordinate system.
      mObs[i][IDX_X_1ST_DER] = mObs[i][IDX_X] - mObs[prevIdx][IDX_X];
      // Each row computes first derivatives before second derivatives, because the second
      // derivatives read this row's first-derivative values. Example: x of 1, 4, 6 gives first
      // derivatives 0, 3, 2 and second derivatives 0, 3, -1.
      mObs[i][IDX_Y_1ST_DER] = mObs[i][IDX_Y] - mObs[prevIdx][IDX_Y];
      mObs[i][IDX_Z_1ST_DER] = mObs[i][IDX_Z] - mObs[prevIdx][IDX_Z];

      // Compute second derivatives.
      mObs[i][IDX_X_2ND_DER] = mObs[i][IDX_X_1ST_DER] - mObs[prevIdx][IDX_X_1ST_DER];
      mObs[i][IDX_Y_2ND_DER] = mObs[i][IDX_Y_1ST_DER] - mObs[prevIdx][IDX_Y_1ST_DER];
      mObs[i][IDX_Z_2ND_DER] = mObs[i][IDX_Z_2ND_DER] - mObs[prevIdx][IDX_Z_2ND_DER];

      // Copies denoised accelerometer data
      mObs[i][IDX_X_DENOISED] = ((TimedVec3) denoisedAccelSensors.get(i)).x;
      // Each element of both lists is cast to TimedVec3; any other type throws ClassCastException.
      mObs[i][IDX_Y_DENOISED] = ((TimedVec3) denoisedAccelSensors.get(i)).y;
      mObs[i][IDX_Z_DENOISED] = ((TimedVec3) denoisedAccelSensors.get(i)).z;

      // Computes first derivatives in the original coordinate system.
      mObs[i][IDX_X_DENOISED_1ST_DER] = mObs[i][IDX_X_DENOISED] - mObs[prevIdx][IDX_X_DENOISED];
      mObs[i][IDX_Y_DENOISED_1ST_DER] = mObs[i][IDX_Y_DENOISED] - mObs[prevIdx][IDX_Y_DENOISED];
      mObs[i][IDX_Z_DENOISED_1ST_DER] = mObs[i][IDX_Z_DENOISED] - mObs[prevIdx][IDX_Z_DENOISED];

      // Computes second derivatives
      mObs[i][IDX_X_DENOISED_2ND_DER] = mObs[i][IDX_X_DENOISED_1ST_DER] -
          mObs[prevIdx][IDX_X_DENOISED_1ST_DER];
      mObs[i][IDX_Y_DENOISED_2ND_DER] = mObs[i][IDX_Y_DENOISED_1ST_DER] -
          mObs[prevIdx][IDX_Y_DENOISED_1ST_DER];
      mObs[i][IDX_Z_DENOISED_2ND_DER] = mObs[i][IDX_Z_DENOISED_1ST_DER] -
          mObs[prevIdx][IDX_Z_DENOISED_1ST_DER];

      for (int j = 0; j < HMM_DIMENSION; j++) {
        // HMM_FEATURE_PREFIXES must stay in the same order as the IDX_ offsets. Keys append the
        // sample index, e.g. "ACCEL_RAW_X_12" for sample 12, so the map holds 18 boxed entries per
        // sample.
        mFeatures.put(HMM_FEATURE_PREFIXES[j] + i, mObs[i][j]);
      }
    }
  }

  /**
   * Constructs a HMMObservations.
   *
   * @param rawAccelSensors A list of samples from raw accelerometer data
   * @param denoisedAccelSensors A list of samples from denoised accelerometer data
   * @param dimension The number of dimension of the HMM features
   */
  public HmmObservation(List rawAccelSensors, List denoisedAccelSensors, int dimension) {
    // Any value other than HMM_DIMENSION throws IllegalArgumentException. The row width is fixed
    // regardless.
    Preconditions.checkArgument(dimension == HMM_DIMENSION);

    createObservation(rawAccelSensors, denoisedAccelSensors);
  }
}
