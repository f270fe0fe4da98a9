package com.google.android.clockwork.sysui.events;

import unnamed.SysUiEvent;

/**
 * Sent when the tile carousel settles on a tile, idle once the scroll has stopped. Equality and hash use idle only.
 */
public final class CarouselScrollIdleOnTileEvent implements SysUiEvent {
  public final boolean idle;

  public CarouselScrollIdleOnTileEvent(boolean idle) {
    this.idle = idle;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof CarouselScrollIdleOnTileEvent)) return false;
    return ((CarouselScrollIdleOnTileEvent) o).idle == this.idle;
  }

  @Override
  public final int hashCode() {
    return this.idle ? 1 : 0;
  }

  @Override
  public final String toString() {
    return "CarouselScrollIdleOnTileEvent(idle=" + this.idle + ')';
  }
}
