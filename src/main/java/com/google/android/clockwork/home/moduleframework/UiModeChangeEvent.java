package com.google.android.clockwork.home.moduleframework;

import com.google.android.clockwork.home.common.uimode.UiMode;

/**
 * Notification event broadcast on the {@link ModuleBus} to indicate that the UI mode has been
 * changed.
 */
public final class UiModeChangeEvent {
  /**
   * Mode current when the event was produced. Only this package can create it.
   */
  public final UiMode uiMode;

  UiModeChangeEvent(UiMode uiMode) {
    this.uiMode = uiMode;
  }
}
