/*
 * Immutable event carrying an int interruption filter value, compared and hashed by that value
 * alone.
 */
package com.google.android.clockwork.sysui.events;

import unnamed.SysUiEvent;

public final class InterruptionFilterStateEvent implements SysUiEvent {
  /**
   * Stored as given; any int is accepted without validation.
   */
  public final int interruptionFilter;

  public InterruptionFilterStateEvent(int interruptionFilter) {
    this.interruptionFilter = interruptionFilter;
    return;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof InterruptionFilterStateEvent)) return false;
    return ((InterruptionFilterStateEvent) o).interruptionFilter == this.interruptionFilter;
  }

  @Override
  public final int hashCode() {
    // Integer.hashCode returns the value itself, so filter value 3 hashes to 3, consistent with
    // equals.
    return Integer.hashCode(this.interruptionFilter);
  }

  @Override
  public final String toString() {
    return "InterruptionFilterStateEvent(interruptionFilter=" + this.interruptionFilter + ')';
  }
}
