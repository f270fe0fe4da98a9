/*
 * Frame layout around a tile that feeds every intercepted touch to a gesture detector. It takes
 * over the ACTION_UP of any gesture that did not end as a single tap, so children receive only the
 * up of a real tap.
 */
package com.google.android.clockwork.home.tiles;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.google.common.base.Preconditions;

/**
 * A {@link FrameLayout} that tracks whether a tap has been received and intercepts touch-up
 * events that were not taps.
 */
public final class TileContainerFrameLayout extends FrameLayout {
  public final TileContainerFrameLayout$TapReceivedListener listener;
  private final GestureDetector gestureDetector;
  /**
   * Written by the gesture listener: cleared on down and set on single-tap-up.
   */
  public boolean tapReceived;

  public TileContainerFrameLayout(
      Context context, TileContainerFrameLayout$TapReceivedListener listener) {
    super(context);
    this.listener =
        (TileContainerFrameLayout$TapReceivedListener)
            Preconditions.checkNotNull(listener);
    this.gestureDetector =
        new GestureDetector(context, new TileContainerFrameLayout$TapLoggingGestureListener(this));
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    // The detector must run before the check so that onSingleTapUp can set tapReceived for this
    // same up event.
    gestureDetector.onTouchEvent(ev);
    int action = ev.getAction();
    // True only for an up that was not a tap, such as the end of a drag.
    return action == MotionEvent.ACTION_UP && !tapReceived;
  }
}
