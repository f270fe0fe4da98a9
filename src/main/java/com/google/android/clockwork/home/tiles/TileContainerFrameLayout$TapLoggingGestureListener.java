/*
 * Gesture listener for a TileContainerFrameLayout that records in the layout's tapReceived flag
 * whether the current gesture ended as a single tap. On a tap it also increments the tile-tap
 * counter and marks the session's latest peek log as tapped.
 */
package com.google.android.clockwork.home.tiles;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.google.android.clockwork.common.logging.defs.Counter;
import com.google.common.logging.Cw$CwTilesSessionLog$TilePeekLog;
import com.google.protobuf.GeneratedMessageLite;

final class TileContainerFrameLayout$TapLoggingGestureListener
    extends GestureDetector.SimpleOnGestureListener {
  private final TileContainerFrameLayout layout;

  TileContainerFrameLayout$TapLoggingGestureListener(TileContainerFrameLayout layout) {
    this.layout = layout;
  }

  @Override
  public boolean onDown(MotionEvent event) {
    // Cleared on every down so a tap from an earlier gesture cannot affect this gesture's
    // intercept decision.
    layout.tapReceived = false;
    // Returning false leaves the event unconsumed by the detector.
    return false;
  }

  @Override
  public boolean onSingleTapUp(MotionEvent event) {
    layout.tapReceived = true;

    TilesController$UiCallbacks uiCallbacks = layout.listener.manager.uiCallbacks;
    // Without UI callbacks the flag is still set, but nothing is logged.
    if (uiCallbacks != null) {
      uiCallbacks.tilesController.eventLogger.incrementCounter(Counter.WEAR_HOME_TILE_TAP);

      TilesSessionLogger sessionLogger = uiCallbacks.sessionLogger;
      // A peek is marked only in a started session that has recorded one.
      if (sessionLogger.sessionStarted) {
        GeneratedMessageLite.Builder peekLog =
            sessionLogger
                .lastPeekLog;
        if (peekLog != null) {
          // Mark the current peek as tapped.
          peekLog.copyOnWrite();
          // copyOnWrite just above gives the builder its own instance before its fields are
          // written directly.
          Cw$CwTilesSessionLog$TilePeekLog instance =
              (Cw$CwTilesSessionLog$TilePeekLog) peekLog.instance;
          // Bit 8 of bitField0_ records that tapped_ is set.
          instance.bitField0_ |= 8;
          instance.tapped_ = true;
        }
      }
    }

    return false;
  }
}
