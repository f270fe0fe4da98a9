/*
 * Immutable event for a shown hint, carrying its content description and int id, with equality and
 * hashing over both.
 */
package com.google.android.clockwork.sysui.events;

import kotlin.jvm.internal.Intrinsics;

import unnamed.SysUiEvent;

public final class OobeHintShownEvent implements SysUiEvent {
  public final String contentDescription;
  public final int id;

  public OobeHintShownEvent(String contentDescription, int id) {
    // Not null-checked here; equals tolerates null but hashCode dereferences it, so a null
    // description makes hashing throw.
    this.contentDescription = contentDescription;
    this.id = id;
    return;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof OobeHintShownEvent)) return false;
    OobeHintShownEvent oobeHintShownEvent = (OobeHintShownEvent) o;
    if (!Intrinsics.areEqual(this.contentDescription, oobeHintShownEvent.contentDescription)) return false;
    return this.id == oobeHintShownEvent.id;
  }

  @Override
  public final int hashCode() {
    int result = this.contentDescription.hashCode();
    // Computes description hash*31 + id, so description "a" (hash 97) with id 3 gives 97*31+3 =
    // 3010.
    return result * 31 + Integer.hashCode(this.id);
  }

  @Override
  public final String toString() {
    return "OobeHintShownEvent(contentDescription=" + this.contentDescription + ", id=" + this.id + ')';
  }
}
