/*
 * Holds the action that a tapped action row should fire.
 */
package com.google.android.clockwork.home.appoid;

public final class AppoidActionUi$ActionUiListener {
  public final AppoidAction action;

  AppoidActionUi$ActionUiListener(AppoidAction action) {
    this.action = action;
  }
}
