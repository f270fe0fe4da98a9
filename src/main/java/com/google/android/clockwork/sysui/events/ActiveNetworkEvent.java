package com.google.android.clockwork.sysui.events;

import unnamed.SysUiEvent;

/** The type of the network the watch uses now. */
public final class ActiveNetworkEvent implements SysUiEvent {
  public final int networkType;

  public ActiveNetworkEvent(int networkType) {
    this.networkType = networkType;
  }

  @Override
  public final boolean equals(Object o) {
    return o instanceof ActiveNetworkEvent && ((ActiveNetworkEvent) o).networkType == this.networkType;
  }

  @Override
  public final int hashCode() {
    return networkType;
  }

  @Override
  public final String toString() {
    return "ActiveNetworkEvent(networkType=" + this.networkType + ')';
  }
}
