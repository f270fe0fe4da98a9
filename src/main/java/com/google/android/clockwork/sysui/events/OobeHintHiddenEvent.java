/*
 * Immutable event naming a hidden hint by int id, compared and hashed by that id alone.
 */
package com.google.android.clockwork.sysui.events;

import unnamed.SysUiEvent;

public final class OobeHintHiddenEvent implements SysUiEvent {
  public final int id;

  public OobeHintHiddenEvent(int id) {
    this.id = id;
    return;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof OobeHintHiddenEvent)) return false;
    return ((OobeHintHiddenEvent) o).id == this.id;
  }

  @Override
  public final int hashCode() {
    // Integer.hashCode returns the id itself, so id 7 hashes to 7.
    return Integer.hashCode(this.id);
  }

  @Override
  public final String toString() {
    return "OobeHintHiddenEvent(id=" + this.id + ')';
  }
}
