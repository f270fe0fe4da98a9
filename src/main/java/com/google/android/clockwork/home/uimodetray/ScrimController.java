/*
 * Drives the scrim's alpha through ScrimUi from tray position callbacks. Alpha is zero at both
 * ends of travel and ramps up while the tray is partly open.
 */
package com.google.android.clockwork.home.uimodetray;

/**
 * Handles changes in alpha of the scrim while tray transitions.
 */
final class ScrimController implements TrayPositionListener {
  private final ScrimUi ui;

  public ScrimController(ScrimUi ui) {
    this.ui = ui;
  }

  @Override // com.google.android.clockwork.home.uimodetray.TrayPositionListener
  public final void onTrayFullyOpen() {
    this.ui.setScrimAlpha(0.0f);
  }

  @Override // com.google.android.clockwork.home.uimodetray.TrayPositionListener
  public final void onTrayFullyRetracted() {
    this.ui.setScrimAlpha(0.0f);
  }

  @Override // com.google.android.clockwork.home.uimodetray.TrayPositionListener
  public final void onTrayPartiallyOpen(float progress) {
    // Alpha is min(0.75, progress × 1.5). For example, progress 0.2 gives 0.3, and from progress
    // 0.5 on alpha stays capped at 0.75.
    this.ui.setScrimAlpha((float) Math.min(0.75d, (progress * 0.75d) / 0.5d));
  }

  @Override // com.google.android.clockwork.home.uimodetray.TrayPositionListener
  public final void onBeforeTrayOpen() {
  }
}
