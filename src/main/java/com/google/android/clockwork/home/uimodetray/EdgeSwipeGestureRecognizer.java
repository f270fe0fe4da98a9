/*
 * Adapts a DragGestureRecognizer to the GestureRecognizer interface, with velocity tracking
 * switched off. Every observed and captured touch event goes into the same drag recognizer, which
 * reports to the tray controller as its client for the configured direction. onObservedTouchEvent
 * turns the recognizer's validated drag into a three-way result code.
 */
package com.google.android.clockwork.home.uimodetray;

import android.view.MotionEvent;
import android.view.View;

import com.google.android.clockwork.home.gesture.DragGestureRecognizer;
import com.google.android.clockwork.home.gesture.GestureRecognizer;
import com.google.android.clockwork.home.gesture.VelocityProvider;

/**
 * Recognizes edge swipes that trigger open tray gesture.
 */
public final class EdgeSwipeGestureRecognizer implements GestureRecognizer {
  private final DragGestureRecognizer dragRecognizer;
  private final int dragDirection;

  public EdgeSwipeGestureRecognizer(
      TrayNestedScrollListener trayController,
      int touchSlop, int dragDirection) {
    this.dragRecognizer = new DragGestureRecognizer(touchSlop);
    this.dragRecognizer.trackVelocity = false;
    this.dragDirection = dragDirection;
    // Registers the tray controller as the recognizer's client for this direction only, so drags
    // in that direction reach the tray.
    this.dragRecognizer.setClient(this.dragDirection, trayController);
  }

  @Override // com.google.android.clockwork.home.gesture.GestureRecognizer
  public final int onObservedTouchEvent(View view,
      MotionEvent motionEvent, VelocityProvider velocityProvider) {
    this.dragRecognizer.onTouchEvent(motionEvent, velocityProvider);
    int validatedDrag = this.dragRecognizer.getValidatedDrag();
    // Returns 2 when the validated drag equals dragDirection, 1 for any other non-zero drag, and 0
    // when no drag is validated yet.
    return validatedDrag != this.dragDirection ? validatedDrag != 0 ? 1 : 0 : 2;
  }

  @Override // com.google.android.clockwork.home.gesture.GestureRecognizer
  public final void onCapturedTouchEvent$51662RJ4E9NMIP1FEPKMATPFAPKMATPR9HGMSP3IDTKM8BRMD5INEBQDDTQ6IRRE8LR6ARJK7D666RRD5TJMURR7DHIIUOBECHP6UQB45THMORR3DDRMUSJB5TK6URB55TJMASRKELP6ABQMCLM6UOR9EHSL0SJFEPKM8PBI7CKLC___0(
      MotionEvent motionEvent, VelocityProvider velocityProvider) {
    // Captured events keep feeding the same recognizer, so a drag that started while observing
    // continues to its client after capture.
    this.dragRecognizer.onTouchEvent(motionEvent, velocityProvider);
  }
}
