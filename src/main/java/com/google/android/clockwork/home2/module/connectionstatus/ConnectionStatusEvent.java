/*
 * Carries the connected node list; isPeerConnected returns null while the list is unknown.
 */
package com.google.android.clockwork.home2.module.connectionstatus;

import java.util.List;

public final class ConnectionStatusEvent {
  public final List mNodes;

  ConnectionStatusEvent(List nodes) {
    mNodes = nodes;
  }

  public Boolean isPeerConnected() {
    return (mNodes == null ? null : !mNodes.isEmpty());
  }
}
