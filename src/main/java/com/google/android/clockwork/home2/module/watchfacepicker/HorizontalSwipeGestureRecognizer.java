/*
 * Adapts a drag recognizer to the gesture recognizer interface for horizontal swipes in the watch
 * face picker. Observed and captured touch events both go to the same drag recognizer, so its
 * tracking state carries over once the gesture is captured. Velocity tracking is turned off.
 */
package com.google.android.clockwork.home2.module.watchfacepicker;

import android.view.MotionEvent;
import android.view.View;

import com.google.android.clockwork.home.gesture.DragGestureRecognizer;
import com.google.android.clockwork.home.gesture.GestureRecognizer;
import com.google.android.clockwork.home.gesture.VelocityProvider;

/**
 * A gesture recognizer that determines whether or not a touch event is a horizontal swipe valid for
 * watch face selection.
 */
public final class HorizontalSwipeGestureRecognizer implements GestureRecognizer {
  public final DragGestureRecognizer mDragRecognizer;

  public HorizontalSwipeGestureRecognizer(int touchSlop) {
    mDragRecognizer = new DragGestureRecognizer(touchSlop);
    mDragRecognizer.trackVelocity = false;
  }

  @Override
  public final int onObservedTouchEvent(
      View target, MotionEvent ev, VelocityProvider velocityTracker) {
    mDragRecognizer.onTouchEvent(ev, velocityTracker);
    int validatedDrag = mDragRecognizer.getValidatedDrag();
    // Maps the drag result to the return code: 5 gives 2, any other nonzero value gives 1, and 0
    // gives 0.
    return validatedDrag == 5
        ? 2
        : validatedDrag != 0 ? 1 : 0;
  }

  @Override
  public final void onCapturedTouchEvent$51662RJ4E9NMIP1FEPKMATPFAPKMATPR9HGMSP3IDTKM8BRMD5INEBQDDTQ6IRRE8LR6ARJK7D666RRD5TJMURR7DHIIUOBECHP6UQB45THMORR3DDRMUSJB5TK6URB55TJMASRKELP6ABQMCLM6UOR9EHSL0SJFEPKM8PBI7CKLC___0(
      MotionEvent ev, VelocityProvider velocityTracker) {
    // Captured events still feed the drag recognizer, which keeps its state current for the rest
    // of the gesture.
    mDragRecognizer.onTouchEvent(ev, velocityTracker);
  }
}
