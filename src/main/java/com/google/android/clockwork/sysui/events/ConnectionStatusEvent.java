package com.google.android.clockwork.sysui.events;

import unnamed.CompanionConnectionInfo;
import unnamed.SysUiEvent;

/** The companion (phone) connection status, as CompanionConnection reports it; 2 is connected. */
public final class ConnectionStatusEvent implements SysUiEvent {
  private final int connectionStatus;
  /** The full connection info when the event was made from one; null otherwise. */
  public final CompanionConnectionInfo connectionInfo;

  public ConnectionStatusEvent(int connectionStatus) {
    this.connectionStatus = connectionStatus;
    this.connectionInfo = null;
  }

  public ConnectionStatusEvent(CompanionConnectionInfo connectionInfo) {
    this.connectionStatus = connectionInfo.connectionStatus;
    this.connectionInfo = connectionInfo;
  }

  public final int getConnectionStatus() {
    return this.connectionStatus;
  }

  @Override
  public final String toString() {
    return "ConnectionStatusEvent(connectionStatus=" + this.connectionStatus + ')';
  }
}
