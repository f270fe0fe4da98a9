package com.google.android.clockwork.home.moduleframework;

import android.view.KeyEvent;

import com.google.android.clockwork.home.common.uimode.UiMode;

/**
 * Interface to indicate handling base KeyEvents, including main button presses.
 */
public interface KeyEventHandler {
  /** Return true if the KeyEvent is consumed. */
  boolean handleKeyDown(UiMode uiMode, int keyCode, KeyEvent event);

  /** Return true if the KeyEvent is consumed. */
  boolean handleKeyUp(UiMode uiMode, int keyCode, KeyEvent event);

  /** Return true if the KeyEvent is consumed. */
  boolean handleKeyLongPress(
      int keyCode, KeyEvent event);

  /** Return true if the key press is consumed. */
  boolean handleMainButtonPress(UiMode uiMode);

  /** Return true if the key press is consumed. */
  boolean handleHomeFocus(UiMode uiMode);
}
