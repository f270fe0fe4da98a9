/*
 * Recognizes horizontal swipes by passing every touch event to a drag recognizer with velocity
 * tracking turned off. It then translates the drag recognizer's validated drag into this
 * recognizer's own result code.
 */
package com.google.android.clockwork.home.module.watchfacepicker;

import android.view.MotionEvent;
import android.view.View;

import com.google.android.clockwork.home.gesture.DragGestureRecognizer;
import com.google.android.clockwork.home.gesture.GestureRecognizer;
import com.google.android.clockwork.home.gesture.VelocityProvider;

public final class HorizontalSwipeGestureRecognizer implements GestureRecognizer {
  public final DragGestureRecognizer dragRecognizer;

  public HorizontalSwipeGestureRecognizer(int touchSlop) {
    this.dragRecognizer = new DragGestureRecognizer(touchSlop);
    // Only the validated drag is read from this recognizer, so it is told not to track velocity.
    this.dragRecognizer.trackVelocity = false;
  }

  @Override
  public final int onObservedTouchEvent(View view, MotionEvent event,
      VelocityProvider velocityProvider) {
    this.dragRecognizer.onTouchEvent(event, velocityProvider);
    // A drag of 5 yields 2, a drag of 0 yields 0, and any other value yields 1.
    int drag = this.dragRecognizer.getValidatedDrag();
    // Map the drag recognizer's result onto this recognizer's result codes.
    return drag == 5 ? 2
        : (drag == 0 ? 0
        : 1);
  }

  @Override
  public final void onCapturedTouchEvent$51662RJ4E9NMIP1FEPKMATPFAPKMATPR9HGMSP3IDTKM8BRMD5INEBQDDTQ6IRRE8LR6ARJK7D666RRD5TJMURR7DHIIUOBECHP6UQB45THMORR3DDRMUSJB5TK6URB55TJMASRKELP6ABQMCLM6UOR9EHSL0SJFEPKM8PBI7CKLC___0(
      MotionEvent event, VelocityProvider velocityProvider) {
    // Captured events still feed the drag recognizer so its state stays current, but this method
    // returns no result.
    this.dragRecognizer.onTouchEvent(event, velocityProvider);
  }
}
