/*
 * Lets touch handling be swapped while running. onInterceptTouchEvent hands the decision entirely
 * to the TouchListener last passed to onAmbientStateChanged, and falls back to ConstraintLayout's
 * default when that listener is null. onTouchEvent first offers each event to the controller given
 * to onAmbientControllerAttached, so that method has to run before any touch reaches this view.
 */
package com.google.android.clockwork.sysui.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.wear.ambient.MultiTargetHolder;

import unnamed.AmbientStateListener;
import unnamed.TouchListener;

/**
 * ConstraintLayout that lets an installed interceptor decide touch interception and offers touch
 * events to an ambient controller before handling them itself.
 */
public class InterceptingConstraintLayout extends ConstraintLayout implements AmbientStateListener {

  private MultiTargetHolder ambientController;
  private TouchListener touchInterceptor;

  public InterceptingConstraintLayout(Context context) {
    this(context, null, 0);
  }

  public InterceptingConstraintLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public InterceptingConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public final boolean onInterceptTouchEvent(MotionEvent event) {
    if (touchInterceptor != null) {
      // The interceptor's answer alone decides interception. Returning true takes the gesture away
      // from the child views.
      return touchInterceptor.onTouchEvent(event);
    } else {
      return super.onInterceptTouchEvent(event);
    }
  }

  @Override
  public final boolean onTouchEvent(MotionEvent event) {
    if (ambientController.onSwipeTouchEvent(event)) {
      if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
        // The ambient controller took over a move; cancel this view's own touch handling.
        MotionEvent cancel = MotionEvent.obtain(event);
        // The cancel copy keeps the event's coordinates and ends any press or drag state the
        // superclass started on earlier events.
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        super.onTouchEvent(cancel);
      }
      // Every event the controller takes is reported as consumed, whether or not it is a move.
      return true;
    }
    return super.onTouchEvent(event);
  }

  @Override
  public final void onAmbientStateChanged(TouchListener touchListener) {
    // Passing null restores ConstraintLayout's own interception.
    touchInterceptor = touchListener;
  }

  @Override
  public final void onAmbientControllerAttached(MultiTargetHolder controller) {
    this.ambientController = controller;
  }
}
