package com.google.android.clockwork.home.uimodetray;

import android.view.View;

/**
 * Disables the scroll bar while the tray is moving and enables it again once the tray is fully
 * open.
 */
public final class ScrollBarTrayListener implements TrayPositionListener {
  private final View view;

  public ScrollBarTrayListener(View view) {
    this.view = view;
  }

  /**
   * Every position update while the tray moves keeps the scroll bar off.
   */
  @Override // com.google.android.clockwork.home.uimodetray.TrayPositionListener
  public final void onTrayPartiallyOpen(float progress) {
    this.view.setVerticalScrollBarEnabled(false);
  }

  /**
   * Relayout after re-enabling so the scroll bar reappears.
   */
  @Override // com.google.android.clockwork.home.uimodetray.TrayPositionListener
  public final void onTrayFullyOpen() {
    this.view.setVerticalScrollBarEnabled(true);
    this.view.requestLayout();
  }

  /**
   * Retracting leaves the scroll bar disabled until the tray fully opens again.
   */
  @Override // com.google.android.clockwork.home.uimodetray.TrayPositionListener
  public final void onTrayFullyRetracted() {
  }

  @Override // com.google.android.clockwork.home.uimodetray.TrayPositionListener
  public final void onBeforeTrayOpen() {
  }
}
