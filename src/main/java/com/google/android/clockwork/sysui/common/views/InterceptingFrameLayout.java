/*
 * Routes touches the same way as the ConstraintLayout variant, but on a FrameLayout.
 * onInterceptTouchEvent defers to the TouchListener given to onAmbientStateChanged, or to
 * FrameLayout's default when it is null. onTouchEvent offers each event first to the controller
 * from onAmbientControllerAttached. Here a missing controller is checked for, so until one is
 * attached every touch goes straight to FrameLayout.
 */
package com.google.android.clockwork.sysui.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.wear.ambient.MultiTargetHolder;

import unnamed.AmbientStateListener;
import unnamed.TouchListener;

/**
 * FrameLayout that lets an installed interceptor decide touch interception and offers touch
 * events to an ambient controller before handling them itself.
 */
public class InterceptingFrameLayout extends FrameLayout implements AmbientStateListener {

  private MultiTargetHolder ambientController;
  /**
   * Public, so other code can set or clear the interceptor directly, besides
   * onAmbientStateChanged; it means the same either way.
   */
  public TouchListener touchInterceptor;

  public InterceptingFrameLayout(Context context) {
    this(context, null, 0, 0);
  }

  public InterceptingFrameLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0, 0);
  }

  public InterceptingFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    this(context, attrs, defStyleAttr, 0);
  }

  public InterceptingFrameLayout(
      Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  @Override
  public final boolean onInterceptTouchEvent(MotionEvent event) {
    if (touchInterceptor != null) {
      // A true result intercepts the gesture and takes it away from the children.
      return touchInterceptor.onTouchEvent(event);
    } else {
      return super.onInterceptTouchEvent(event);
    }
  }

  @Override
  public final boolean onTouchEvent(MotionEvent event) {
    // Events pass straight to FrameLayout until a controller is attached.
    if (ambientController != null && ambientController.onSwipeTouchEvent(event)) {
      if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
        // The ambient controller took over a move; cancel this view's own touch handling.
        MotionEvent cancel = MotionEvent.obtain(event);
        // The copy is turned into a cancel, so the superclass drops the press state it built from
        // earlier events of this gesture.
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        super.onTouchEvent(cancel);
      }
      return true;
    }
    return super.onTouchEvent(event);
  }

  @Override
  public final void onAmbientStateChanged(TouchListener touchListener) {
    // Passing null returns interception to FrameLayout.
    touchInterceptor = touchListener;
  }

  @Override
  public final void onAmbientControllerAttached(MultiTargetHolder controller) {
    this.ambientController = controller;
  }
}
