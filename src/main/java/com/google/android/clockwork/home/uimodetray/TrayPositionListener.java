package com.google.android.clockwork.home.uimodetray;

/**
 * Listens to tray position changes.
 */
public interface TrayPositionListener {
  /**
   * Registered through TrayNestedScrollListener.addTrayPositionListener, which adds it to
   * trayUi.listeners.
   */
  void onBeforeTrayOpen();

  /**
   * @param progress opening progress.
   */
  void onTrayPartiallyOpen(float progress);

  void onTrayFullyOpen();

  void onTrayFullyRetracted();
}
