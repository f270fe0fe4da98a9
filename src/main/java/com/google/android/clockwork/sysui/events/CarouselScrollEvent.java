package com.google.android.clockwork.sysui.events;

import unnamed.SysUiEvent;

/**
 * Sent when the user starts scrolling the tile carousel. Carries no data.
 */
public final class CarouselScrollEvent implements SysUiEvent {

  @Override
  public final String toString() {
    return "CarouselScrollEvent()";
  }
}
