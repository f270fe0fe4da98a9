package com.google.android.clockwork.sysui.events;

import unnamed.SysUiEvent;

/** The companion (phone) connection status, as CompanionConnection reports it; 2 is connected. */
public final class ConnectionStatusEvent implements SysUiEvent {
  private final int connectionStatus;

  public ConnectionStatusEvent(int connectionStatus) {
    this.connectionStatus = connectionStatus;
  }

  public final int getConnectionStatus() {
    return this.connectionStatus;
  }

  @Override
  public final String toString() {
    return "ConnectionStatusEvent(connectionStatus=" + this.connectionStatus + ')';
  }
}
