/*
 * Immutable event naming a tile index to show, with value equality on that index alone.
 */
package com.google.android.clockwork.sysui.events;

import unnamed.SysUiEvent;

public final class DebugShowTileRequestEvent implements SysUiEvent {
  /**
   * Stored as given, with no range check against any tile count.
   */
  public final int tileIndex;

  public DebugShowTileRequestEvent(int tileIndex) {
    this.tileIndex = tileIndex;
    return;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof DebugShowTileRequestEvent)) return false;
    DebugShowTileRequestEvent debugShowTileRequestEvent = (DebugShowTileRequestEvent) o;
    return this.tileIndex == debugShowTileRequestEvent.tileIndex;
  }

  @Override
  public final int hashCode() {
    // Integer.hashCode returns the value itself, so tileIndex 4 hashes to 4, matching the equals
    // test.
    return Integer.hashCode(this.tileIndex);
  }

  @Override
  public final String toString() {
    return "DebugShowTileRequestEvent(tileIndex=" + this.tileIndex + ')';
  }

}
