/*
 * Lets the home key-event framework send wrist gestures to the stream. Only key-down events go to
 * the stream's wrist gesture handler, and only the UI mode and key code are passed on. Home focus,
 * long press, key-up and main button callbacks all return false, so those events count as
 * unhandled.
 */
package com.google.android.clockwork.home.compactstream;

import android.view.KeyEvent;

import com.google.android.clockwork.home.common.uimode.UiMode;
import com.google.android.clockwork.home.moduleframework.KeyEventHandler;

/**
 * Forwards key-down events to the stream's wrist gesture handler; all other key events are left
 * unhandled.
 */
public final class WristGestureKeyEventHandler implements KeyEventHandler {
  private final CompactStream stream;

  public WristGestureKeyEventHandler(CompactStream stream) {
    this.stream = stream;
  }

  @Override
  public boolean handleKeyDown(UiMode uiMode, int keyCode, KeyEvent event) {
    // The handler's boolean decides whether this key-down is consumed; the KeyEvent itself is not
    // forwarded.
    return stream.wristGestureHandler.handleWristGesture(uiMode, keyCode);
  }

  @Override
  public boolean handleHomeFocus(UiMode uiMode) {
    return false;
  }

  @Override
  public boolean handleKeyLongPress(int keyCode, KeyEvent event) {
    return false;
  }

  @Override
  public boolean handleKeyUp(UiMode uiMode, int keyCode, KeyEvent event) {
    return false;
  }

  @Override
  public boolean handleMainButtonPress(UiMode uiMode) {
    return false;
  }
}
