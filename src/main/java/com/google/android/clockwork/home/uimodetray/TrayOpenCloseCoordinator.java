package com.google.android.clockwork.home.uimodetray;

/**
 * Used to coordinate the open and close events of different trays.
 */
public final class TrayOpenCloseCoordinator {
  // Event time of the most recent tray close request, in milliseconds.
  public long lastTrayCloseMs;
}
