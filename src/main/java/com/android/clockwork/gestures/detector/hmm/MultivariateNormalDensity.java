package com.android.clockwork.gestures.detector.hmm;

import com.google.common.base.Preconditions;

/**
 * Multivariate normal density (modeled by Gaussian).
 */
public final class MultivariateNormalDensity {
  /** The mean of Gaussian. */
  private final float[] mMean;

  /** The inverse matrix of covariance. */
  private final float[][] mInvCov;

  /** The constant term in the normalizing factor. */
  private final float mLogConst;

  /** The dimension. */
  private final int mDim;

  /**
   * Constructs a MultivariatNormalDensity.
   *
   * @param mean the mean vector
   * @param invCov the inverse covariance matrix
   * @param logConst the constant term in the normalizing factor
   */
  public MultivariateNormalDensity(float[] mean, float[][] invCov, float logConst) {
    Preconditions.checkNotNull(mean);
    mMean = mean;

    Preconditions.checkNotNull(invCov);
    mInvCov = invCov;

    mLogConst = logConst;
    // The dimension comes from the mean, so invCov must be at least dim by dim and each
    // observation at least dim long.
    mDim = mean.length;
  }

  /**
   * Computes the log-likelihood of the observation provided.
   *
   * @param obs the observation
   * @return the log-likelihood
   */
  public float logLikelihood(float[] obs) {
    float result = 0.f;

    for (int i = 0; i < mDim; i++) {
      float tmp = 0.f;
      for (int j = 0; j < mDim; j++) {
        // The nested loops build the quadratic form (x - mean)ᵀ invCov (x - mean), summing d[j] *
        // invCov[j][i] * d[i].
        tmp += (obs[j] - mMean[j]) * mInvCov[j][i];
      }
      tmp *= (obs[i] - mMean[i]);
      result += tmp;
    }

    // With dim 1, mean 0, invCov 4 and obs 1, the form is 4 and the result is logConst - 2.
    return (float) (mLogConst - result * 0.5);
  }

  /**
   * Returns the dimension.
   *
   * @return the dimension
   */
  public int getDim() {
    return mDim;
  }
}
