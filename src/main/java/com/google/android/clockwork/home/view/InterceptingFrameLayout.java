/*
 * Lets other objects steer touch handling for a frame layout. When a TouchInterceptor is set, it
 * alone decides whether touches are taken from the children. When a TouchFilter is set, it can
 * swallow events before the layout's own touch handling sees them. With neither set, both methods
 * behave as in FrameLayout.
 */
package com.google.android.clockwork.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import unnamed.TouchFilter;
import unnamed.TouchInterceptable;
import unnamed.TouchInterceptor;

public class InterceptingFrameLayout extends FrameLayout implements TouchInterceptable {
  public TouchInterceptor interceptor;
  private TouchFilter touchFilter;

  public InterceptingFrameLayout(Context context) {
    this(context, null, 0, 0);
  }

  public InterceptingFrameLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0, 0);
  }

  public InterceptingFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    this(context, attrs, defStyleAttr, 0);
  }

  public InterceptingFrameLayout(Context context, AttributeSet attrs, int defStyleAttr,
      int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
    // When an interceptor is set, its answer replaces the FrameLayout logic entirely.
    if (this.interceptor != null) {
      return this.interceptor.onInterceptTouchEvent(this, motionEvent);
    }
    return super.onInterceptTouchEvent(motionEvent);
  }

  public final boolean onTouchEvent(MotionEvent motionEvent) {
    if (this.touchFilter != null && this.touchFilter.filter(motionEvent)) {
      // A filtered move reaches the layout as a copy set to ACTION_CANCEL (3),
      // ending any gesture it was tracking; other filtered events are consumed.
      if (motionEvent.getActionMasked() == MotionEvent.ACTION_MOVE) {
        MotionEvent obtain = MotionEvent.obtain(motionEvent);
        obtain.setAction(3);
        super.onTouchEvent(obtain);
      }
      // Returning true marks every filtered event as handled, so the parent's onTouchEvent is not
      // offered it.
      return true;
    }
    return super.onTouchEvent(motionEvent);
  }

  @Override
  public final void setTouchInterceptor(TouchInterceptor touchInterceptor) {
    this.interceptor = touchInterceptor;
  }

  @Override
  public final void setTouchFilter(TouchFilter touchFilter) {
    this.touchFilter = touchFilter;
  }
}
