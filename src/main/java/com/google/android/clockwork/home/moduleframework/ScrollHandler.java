package com.google.android.clockwork.home.moduleframework;

import android.view.MotionEvent;

import com.google.android.clockwork.home.common.uimode.UiMode;

/** Interface to indicate handling scroll events. */
public interface ScrollHandler {
  /** Return true if the scroll event is consumed. */
  boolean handleScrollEvent(UiMode uiMode, MotionEvent event);
}
