/*
 * Immutable event wrapping the non-null KeyEvent of a single stem press, with equality and hashing
 * delegated to that KeyEvent.
 */
package com.google.android.clockwork.sysui.events;

import android.view.KeyEvent;

import kotlin.jvm.internal.Intrinsics;

import unnamed.SysUiEvent;

public final class SinglePressStemEvent implements SysUiEvent {
  public final KeyEvent keyEvent;

  public SinglePressStemEvent(KeyEvent keyEvent) {
    // Throws on a null keyEvent at construction, so hashCode can dereference the field safely
    // afterwards.
    Intrinsics.checkNotNullParameter(keyEvent, "keyEvent");
    this.keyEvent = keyEvent;
    return;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof SinglePressStemEvent)) return false;
    // The result rests on KeyEvent's own equals, so two events match only when their key events
    // compare equal.
    return Intrinsics.areEqual(this.keyEvent, ((SinglePressStemEvent) o).keyEvent);
  }

  @Override
  public final int hashCode() {
    return this.keyEvent.hashCode();
  }

  @Override
  public final String toString() {
    return "SinglePressStemEvent(keyEvent=" + this.keyEvent + ')';
  }
}
