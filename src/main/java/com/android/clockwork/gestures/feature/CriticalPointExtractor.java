package com.android.clockwork.gestures.feature;

import com.android.clockwork.gestures.detector.util.FloatIterator;

import java.util.ArrayList;
import java.util.List;

import com.google.common.base.Preconditions;

/**
 * Extraction of critical points, from a measurement flow.
 * See CriticalPoint.
 *
 *
 */
public final class CriticalPointExtractor {
  private boolean imposeSelfProminence = false;

  // Extrema of all measurements seen so far.
  private float mMinimaSoFar = Float.MAX_VALUE;
  private float mMaximaSoFar = -Float.MAX_VALUE;

  /**
   * These start at zero, so the first slope is measured against 0. Because mLastDirection is also
   * 0, the first measurement can never produce a critical point.
   */
  private int mLastIndex;
  // Minimum prominence for a critical point to be kept.
  private float mProminenceThreshold;
  private float mLastDirection;
  private float mLastValue;

  // Helper to trace critical points.
  // Null if no critical point was yet found, otherwise holds the last critical.
  private CriticalPoint mCriticalCandidate;

  // Output produced so far.
  private List mCritical = new ArrayList();

  /**
   * A critical point can become a prominent extremum when we are confident about the fact that
   * it is not only a peak, but a peak which sticks out sufficiently enough.
   *
   * This is what this little function does, based on some criteria.
   *
   * @return whether the current candidate is prominent
   */
  private boolean criticalCandidateIsProminent() {
    if (imposeSelfProminence) {
      return criticalCandidateIsSelfProminent();
    } else {
      // Once anything is in the output, every later candidate passes. The first candidate must
      // stand out by its own value or against the opposite extremum.
      return !mCritical.isEmpty() || criticalCandidateIsSelfProminent()
          || mCriticalCandidate.IsProminentOverExtrema(mProminenceThreshold);
    }
  }

  /**
   * Helper allowing a function mapping.
   * Makes the extractor digest the given time series, and append the critical points to the output
   * list.
   * This is a fairly low-level call, as it assumes that the time series has been preprocessed.
   * (e.g. low-pass filtered if needed)
   *
   * @param measurements
   *          The time series.
   * @param prominenceThreshold
   *          The prominence threshold.
   * @param output
   *          The results will be added there.
   * @param imposeSelfProminence
   *          Whether a candidate must be prominent by its own value.
   */
  public static void extractPoints(FloatIterator measurements, float prominenceThreshold,
      List output, boolean imposeSelfProminence) {
    Preconditions.checkNotNull(measurements);
    Preconditions.checkNotNull(output);
    // A fresh extractor per call, so the extrema and the output start empty and only new points
    // are appended.
    CriticalPointExtractor old = new CriticalPointExtractor();
    old.setImposeSelfProminence(imposeSelfProminence);
    old.setProminenceThreshold(prominenceThreshold);
    int inx = 0;
    while (measurements.hasNext()) {
      old.addMeasurement(inx, measurements.next());
      inx += 1;
    }
    old.endMeasurementSequence();
    output.addAll(old.critical());
  }

  /**
   * Keeps the better of the current candidate and the new point. A new point that is
   * prominent enough over the candidate pushes the candidate to the output.
   *
   * @param newCriticalPoint
   *          The newly found critical point.
   */
  private void selectCandidates(CriticalPoint newCriticalPoint) {
    // Example: candidate MIN 0.1, new MAX 0.6, threshold 0.3. The prominence is 0.5 > 0.3, so the
    // candidate is emitted if prominent and the MAX replaces it.
    if (null == mCriticalCandidate || newCriticalPoint.IsBetterThan(mCriticalCandidate)) {
      mCriticalCandidate = newCriticalPoint;
    } else {
      float prominence = newCriticalPoint.ProminenceOver(mCriticalCandidate);
      if (prominence > mProminenceThreshold) {
        if (criticalCandidateIsProminent()) {
          mCritical.add(mCriticalCandidate);
        }
        mCriticalCandidate = newCriticalPoint;
      }
    }
  }

  /**
   * Digest a new measurement value.
   *
   * @param index
   *          its index - typically used for querying the resulting time series.
   * @param value
   *          the measured value.
   */
  public void addMeasurement(int index, float value) {
    float prevDirection;
    CriticalPoint newCriticalPoint = null;

    keepTrackOfMaximumAndMinimumSoFar(value);

    // Compute the new direction
    prevDirection = value - mLastValue;

    // If the signs only turn out to be different
    if (prevDirection * mLastDirection < 0
        // .. or
        || (0 == prevDirection && 0 != mLastDirection)) {
      // Remember the value before the transition
      if (mLastDirection < 0) {
        newCriticalPoint = new CriticalPoint(mLastIndex, mLastValue, CriticalPoint.MIN,
            mMaximaSoFar);
      } else {
        newCriticalPoint = new CriticalPoint(mLastIndex, mLastValue, CriticalPoint.MAX,
            mMinimaSoFar);
      }
    }

    if (null != newCriticalPoint) {
      // Strategy to select a candidate critical point.
      selectCandidates(newCriticalPoint);
    }

    // Updated only after the comparisons above, which need the previous sample.
    mLastIndex = index;
    mLastValue = value;
    mLastDirection = prevDirection;
  }

  /**
   * Terminate the current sequence of measurements.
   * The pending candidate is added to the results if self-prominent, and the volatile
   * state is reset.
   */
  public void endMeasurementSequence() {
    // Repeat the last measurement so that a pending extremum is detected
    addMeasurement(mLastIndex, mLastValue);

    // At the end only self-prominence counts, whatever imposeSelfProminence says and whatever is
    // already in the output.
    if (criticalCandidateIsSelfProminent()) {
      mCritical.add(mCriticalCandidate);
    }
    // Extrema so far and the output list are not reset, so they carry over into the next sequence.
    resetVolatileState();
  }

  // Self-prominent logic
  private final boolean criticalCandidateIsSelfProminent() {
    // Compares the absolute value itself, not its distance from the base.
    return null != mCriticalCandidate && Math.abs(mCriticalCandidate.value) > mProminenceThreshold;
  }

  // Memorize the maxima and minima seen so far.
  private void keepTrackOfMaximumAndMinimumSoFar(float value) {
    if (value < mMinimaSoFar) {
      mMinimaSoFar = value;
    }

    if (value > mMaximaSoFar) {
      mMaximaSoFar = value;
    }
  }

  // Prepare for another measurement cycle
  private void resetVolatileState() {
    mLastIndex = 0;
    mLastValue = 0;
    mLastDirection = 0;
    mCriticalCandidate = null;
  }

  /**
   * Allow access to the results obtained so far.
   *
   * @return a list of CriticalPoints, as computed over time by this
   *         object.
   */
  public List critical() {
    // Returns the live list, which keeps growing with further measurements.
    return mCritical;
  }

  /**
   * Set whether a candidate must be prominent by its own value to be added to the results.
   *
   * @param imposeSelfProminence
   *          The flag.
   */
  public void setImposeSelfProminence(boolean imposeSelfProminence) {
    this.imposeSelfProminence = imposeSelfProminence;
  }

  /**
   * Set how prominent a new critical point must be so that it can be added to the results.
   *
   * @param prominenceThreshold
   *          How prominent, to be considered as an extreme point.
   */
  public void setProminenceThreshold(float prominenceThreshold) {
    this.mProminenceThreshold = prominenceThreshold;
  }
}
