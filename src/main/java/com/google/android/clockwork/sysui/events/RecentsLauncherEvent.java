package com.google.android.clockwork.sysui.events;

import unnamed.SysUiEvent;

/**
 * Sent when the recents launcher is shown or hidden. Equality and hash use visible only.
 */
public final class RecentsLauncherEvent implements SysUiEvent {
  public final boolean visible;

  public RecentsLauncherEvent(boolean visible) {
    this.visible = visible;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof RecentsLauncherEvent)) return false;
    return ((RecentsLauncherEvent) o).visible == this.visible;
  }

  @Override
  public final int hashCode() {
    return this.visible ? 1 : 0;
  }

  @Override
  public final String toString() {
    return "RecentsLauncherEvent(visible=" + this.visible + ')';
  }
}
