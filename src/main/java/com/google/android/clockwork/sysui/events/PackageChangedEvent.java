package com.google.android.clockwork.sysui.events;

import unnamed.SysUiEvent;

/**
 * A package was added, changed or removed: the broadcast's action, the package, and whether the
 * package is being replaced (an update rather than a real add or removal).
 */
public final class PackageChangedEvent implements SysUiEvent {
  public final String action;
  public final String packageName;
  public final boolean replacing;

  public PackageChangedEvent(String action, String packageName, boolean replacing) {
    this.action = action;
    this.packageName = packageName;
    this.replacing = replacing;
  }
}
