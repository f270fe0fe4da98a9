package com.android.clockwork.gestures.detector;

import com.google.common.base.Preconditions;

/**
 * Probability a segment, i.e. {@link Interval} on which to search a gesture, contains the gesture.
 *
 */
public final class GestureProbability {
  private String mGesture;
  private float mProbability;

  /**
   * Sets the value associated with this probability to the given probability object.<br>
   * Note: overwrites the previous data.
   *
   * @param that the probability to set the current object to.
   */
  public GestureProbability swapTo(GestureProbability that) {
    Preconditions.checkNotNull(that);
    // Copies the name and value out of that; that itself is left unchanged.
    swapTo(that.mGesture, that.mProbability);
    return this;
  }

  public GestureProbability swapTo(String gesture, float probability) {
    reset(gesture, probability);
    return this;
  }

  /**
   * Create the probability for the given gesture.
   */
  public GestureProbability(String gesture, float probability) {
    reset(gesture, probability);
  }

  private void reset(String gesture, float probability) {
    // The gesture name must be non-null. The probability is stored as given, with no range check.
    Preconditions.checkNotNull(gesture);
    mGesture = gesture;
    mProbability = probability;
  }

  /** Returns the name of the gesture tied to this probability */
  public String getGesture() {
    return mGesture;
  }

  /** Returns the probability that the gesture be found in this segment */
  public float getProbability() {
    return mProbability;
  }
}
