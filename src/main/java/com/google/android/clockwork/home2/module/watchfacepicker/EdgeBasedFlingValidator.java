/*
 * Accepts a fling only when it is fast enough, starts outside the band between the two edges and
 * heads back inward: rightward from the left side and leftward from the right side. Every other
 * case returns false, y is ignored, and the messages are logged only when WFPEntryAnim debug
 * logging is on.
 */
package com.google.android.clockwork.home2.module.watchfacepicker;

import android.util.Log;

public final class EdgeBasedFlingValidator implements FlingValidator {
  private static final String TAG_ENTRY_ANIMATION = "WFPEntryAnim";

  public final float mMinFlingVelocity;
  public final int mLeftEdge;
  public final int mRightEdge;

  EdgeBasedFlingValidator(float minFlingVelocity, int leftEdge, int rightEdge) {
    mMinFlingVelocity = minFlingVelocity;
    mLeftEdge = leftEdge;
    mRightEdge = rightEdge;
  }

  @Override
  public boolean isFling(float x, float y, float velocity) {
    boolean result = false;
    // Speed is compared by magnitude, so with a minimum of 500 a velocity of -600 passes, and its
    // sign then decides the direction.
    if (Math.abs(velocity) < mMinFlingVelocity) {
      if (Log.isLoggable(TAG_ENTRY_ANIMATION, Log.DEBUG)) {
        Log.d(TAG_ENTRY_ANIMATION, "EdgeBasedFling: too slow");
      }
    } else {
      // The edges are strict, so an x equal to mLeftEdge counts as central.
      if (x < mLeftEdge) {
        result = velocity > 0;
        if (Log.isLoggable(TAG_ENTRY_ANIMATION, Log.DEBUG)) {
          Log.d(TAG_ENTRY_ANIMATION,
              new StringBuilder(64).append("EdgeBasedFling: started on left and was fast. Going ")
                  .append("right? ").append(result).toString());
        }
      } else if (x > mRightEdge) {
        result = velocity < 0;
        if (Log.isLoggable(TAG_ENTRY_ANIMATION, Log.DEBUG)) {
          Log.d(TAG_ENTRY_ANIMATION,
              new StringBuilder(64).append("EdgeBasedFling: started on right and was fast.")
                  .append(" Going left? ").append(result).toString());
        }
      } else {
        if (Log.isLoggable(TAG_ENTRY_ANIMATION, Log.DEBUG)) {
          Log.d(TAG_ENTRY_ANIMATION, "EdgeBasedFling: too central");
        }
      }
    }
    return result;
  }
}
