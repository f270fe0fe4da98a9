/*
 * A FrameLayout that refuses all touch input. dispatchTouchEvent returns false without calling the
 * superclass, so neither the layout nor its children receive events, and the parent sees the touch
 * as unhandled.
 */
package com.google.android.clockwork.home2.module.stream;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class NoTouchFrameLayout extends FrameLayout {
  public NoTouchFrameLayout(Context context) {
    super(context);
  }

  public NoTouchFrameLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public NoTouchFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public NoTouchFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    // Skipping super is what keeps children from seeing touches; the other two overrides also
    // return false for any caller that invokes them directly.
    return false;
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    return false;
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {
    return false;
  }
}
