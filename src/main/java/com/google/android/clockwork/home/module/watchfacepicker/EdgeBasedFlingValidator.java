/*
 * Decides whether a horizontal gesture counts as a fling. The speed must reach a minimum, and the
 * gesture must start outside the band between leftEdge and rightEdge and move back toward that
 * band. Every other case returns false, and each outcome is logged under the WFPEntryAnim tag when
 * debug logging is enabled.
 */
package com.google.android.clockwork.home.module.watchfacepicker;

import android.util.Log;

import com.google.android.clockwork.home2.module.watchfacepicker.FlingValidator;

/**
 * Considers a fling valid, if the event started near the edge of the screen, and was moving away
 * from the edge.
 */
public final class EdgeBasedFlingValidator implements FlingValidator {
  private float minFlingVelocity;
  private int leftEdge;
  private int rightEdge;

  EdgeBasedFlingValidator(float minFlingVelocity, int leftEdge, int rightEdge) {
    this.minFlingVelocity = minFlingVelocity;
    this.leftEdge = leftEdge;
    this.rightEdge = rightEdge;
  }

  @Override
  public boolean isFling(float motionEventX, float motionEventY, float velocityX) {
    boolean result = false;
    // Speed is compared by magnitude, so direction is ignored at this step; a speed exactly equal
    // to the minimum passes.
    if (Math.abs(velocityX) < this.minFlingVelocity) {
      if (Log.isLoggable("WFPEntryAnim", Log.DEBUG)) {
        Log.d("WFPEntryAnim", "EdgeBasedFling: too slow");
      }
    } else if (motionEventX < this.leftEdge) {
      // With leftEdge 40, a start at x=10 with velocityX +500 gives true, and velocityX -500 gives
      // false.
      result = velocityX > 0.0f;
      if (Log.isLoggable("WFPEntryAnim", Log.DEBUG)) {
        Log.d("WFPEntryAnim", new StringBuilder(64).append("EdgeBasedFling: started on left and" +
            " was fast. Going right? ").append(result).toString());
      }
    } else if (motionEventX > this.rightEdge) {
      result = velocityX < 0.0f;
      if (Log.isLoggable("WFPEntryAnim", Log.DEBUG)) {
        Log.d("WFPEntryAnim", new StringBuilder(64).append("EdgeBasedFling: started on right and" +
            " was fast. Going left? ").append(result).toString());
      }
    } else if (Log.isLoggable("WFPEntryAnim", Log.DEBUG)) {
      Log.d("WFPEntryAnim", "EdgeBasedFling: too central");
    }
    return result;
  }
}
