package com.google.android.clockwork.home.module.pay;

import android.view.KeyEvent;

import com.google.android.clockwork.home.common.uimode.UiMode;

/**
 * Handles a stem press as a single press once no double tap is pending anymore.
 */
final class PayStemSinglePressRunnable implements Runnable {
  private final PayStemButtonsKeyHandler payStemButtonsKeyHandler;
  private final UiMode uiMode;
  private final int keyCode;
  private final KeyEvent keyEvent;

  // Signals that there is no pending tap action.
  @Override
  public void run() {
    payStemButtonsKeyHandler.stemDoubleTapPending = false;
    payStemButtonsKeyHandler.handleSinglePressEvent(uiMode, keyCode, keyEvent);
  }

  PayStemSinglePressRunnable(
      PayStemButtonsKeyHandler payStemButtonsKeyHandler, UiMode uiMode, int keyCode,
      KeyEvent keyEvent) {
    this.payStemButtonsKeyHandler = payStemButtonsKeyHandler;
    this.uiMode = uiMode;
    this.keyCode = keyCode;
    this.keyEvent = keyEvent;
  }
}
