package com.google.android.clockwork.home.view;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;

import unnamed.TouchFilter;
import unnamed.TouchInterceptable;
import unnamed.TouchInterceptor;

/**
 * Touch interception and touch filtering are delegated to objects set from outside.
 */
public class InterceptingConstraintLayout extends ConstraintLayout implements TouchInterceptable {
  private TouchInterceptor interceptor;
  private TouchFilter touchFilter;
  /** The card whose touches this layout carries (the compact stream sets it). */
  public TouchListener touchListener;
  /** Decides interception when no interceptor is set (the compact stream card sets it). */
  public OnInterceptTouchListener interceptListener;

  public InterceptingConstraintLayout(Context context) {
    this(context, null, 0);
  }

  public InterceptingConstraintLayout(Context context, AttributeSet attributeSet) {
    this(context, attributeSet, 0);
  }

  public InterceptingConstraintLayout(Context context, AttributeSet attributeSet,
      int defStyleAttr) {
    super(context, attributeSet, defStyleAttr);
  }

  public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
    if (this.interceptor != null) {
      // A set interceptor fully replaces the default interception.
      return this.interceptor.onInterceptTouchEvent(this, motionEvent);
    }
    if (this.interceptListener != null) {
      return this.interceptListener.onInterceptTouch(this, motionEvent);
    }
    return super.onInterceptTouchEvent(motionEvent);
  }

  public final boolean onTouchEvent(MotionEvent motionEvent) {
    // With no filter set, every event takes the normal path. A filtered event is
    // consumed, and a filtered move reaches the layout as a copy set to
    // ACTION_CANCEL (3), ending its gesture.
    if (this.touchFilter != null && this.touchFilter.filter(motionEvent)) {
      if (motionEvent.getActionMasked() == MotionEvent.ACTION_MOVE) {
        MotionEvent obtain = MotionEvent.obtain(motionEvent);
        obtain.setAction(3);
        super.onTouchEvent(obtain);
      }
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
