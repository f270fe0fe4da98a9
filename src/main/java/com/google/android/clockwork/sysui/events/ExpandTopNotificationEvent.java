/*
 * Immutable event carrying a non-null Intent, with equality and hashing delegated to that Intent.
 */
package com.google.android.clockwork.sysui.events;

import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

import unnamed.SysUiEvent;

public final class ExpandTopNotificationEvent implements SysUiEvent {
  public final Intent intent;

  public ExpandTopNotificationEvent(Intent intent) {
    // Throws on a null intent during construction, so hashCode can dereference the field without a
    // null check.
    Intrinsics.checkNotNullParameter(intent, "intent");
    this.intent = intent;
    return;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ExpandTopNotificationEvent)) return false;
    // The result rests on Intent's own equals, so two events match only when their intents compare
    // equal.
    return Intrinsics.areEqual(this.intent, ((ExpandTopNotificationEvent) o).intent);
  }

  @Override
  public final int hashCode() {
    return this.intent.hashCode();
  }

  @Override
  public final String toString() {
    return "ExpandTopNotificationEvent(intent=" + this.intent + ')';
  }
}
