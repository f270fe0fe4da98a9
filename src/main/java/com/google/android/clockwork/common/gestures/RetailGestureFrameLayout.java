/*
 * Frame layout that passes every intercepted touch to a five-finger detector, built in each
 * constructor around an OpenSettingsAction on this view. The detector's answer decides whether
 * children keep the gesture.
 */
package com.google.android.clockwork.common.gestures;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import unnamed.FiveFingerTouchDetector;
import unnamed.OpenSettingsAction;
import unnamed.QuickActionsModuleHolder;

public class RetailGestureFrameLayout extends FrameLayout {
  public QuickActionsModuleHolder ambientController;
  private FiveFingerTouchDetector interceptor;

  public RetailGestureFrameLayout(Context context) {
    super(context);
    setup();
  }

  public RetailGestureFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setup();
  }

  public RetailGestureFrameLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    setup();
  }

  private final void setup() {
    interceptor = new FiveFingerTouchDetector(new OpenSettingsAction(this, 1));
  }

  @Override
  public final boolean onInterceptTouchEvent(MotionEvent ev) {
    // A true result makes the framework send this gesture's remaining events to this view instead
    // of its children.
    return interceptor.onTouchEvent(ev);
  }
}
