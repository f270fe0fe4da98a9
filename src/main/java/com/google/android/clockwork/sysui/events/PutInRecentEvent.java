/*
 * Immutable event naming a component to put in recents, with equality and hashing delegated to its
 * ComponentName.
 */
package com.google.android.clockwork.sysui.events;

import android.content.ComponentName;

import kotlin.jvm.internal.Intrinsics;

import unnamed.SysUiEvent;

public final class PutInRecentEvent implements SysUiEvent {
  public final ComponentName componentName;

  public PutInRecentEvent(ComponentName componentName) {
    // Throws on a null componentName at construction, so hashCode and toString can use the field
    // without null checks.
    Intrinsics.checkNotNullParameter(componentName, "componentName");
    this.componentName = componentName;
    return;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof PutInRecentEvent)) return false;
    // Two events match exactly when their ComponentName objects compare equal under
    // ComponentName's own equals.
    return Intrinsics.areEqual(this.componentName, ((PutInRecentEvent) o).componentName);
  }

  @Override
  public final int hashCode() {
    return this.componentName.hashCode();
  }

  @Override
  public final String toString() {
    return "PutInRecentEvent(componentName=" + this.componentName + ')';
  }

}
