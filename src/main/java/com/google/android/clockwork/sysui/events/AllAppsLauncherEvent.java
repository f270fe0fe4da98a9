package com.google.android.clockwork.sysui.events;

import unnamed.SysUiEvent;

/**
 * Sent when the all-apps launcher is shown or hidden. Equality and hash use visible only.
 */
public final class AllAppsLauncherEvent implements SysUiEvent {
  public final boolean visible;

  public AllAppsLauncherEvent(boolean visible) {
    this.visible = visible;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof AllAppsLauncherEvent)) return false;
    return ((AllAppsLauncherEvent) o).visible == this.visible;
  }

  @Override
  public final int hashCode() {
    return this.visible ? 1 : 0;
  }

  @Override
  public final String toString() {
    return "AllAppsLauncherEvent(visible=" + this.visible + ')';
  }
}
