/*
 * Event whose capability flag is set to true by its only constructor, so any two instances compare
 * equal.
 */
package com.google.android.clockwork.sysui.events;

import unnamed.SysUiEvent;

public final class FindMyPhoneCapabilityEvent implements SysUiEvent {
  private final boolean isCapable;

  public FindMyPhoneCapabilityEvent() {
    this.isCapable = true;
    return;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof FindMyPhoneCapabilityEvent)) return false;
    return ((FindMyPhoneCapabilityEvent) o).isCapable == this.isCapable;
  }

  @Override
  public final int hashCode() {
    // Matches the true-to-1 mapping used for boolean flags, so equal events share hash code 1.
    return 1;
  }

  @Override
  public final String toString() {
    return "FindMyPhoneCapabilityEvent(isCapable=" + this.isCapable + ')';
  }

}
