/*
 * Immutable event stating whether intent data capability is present, compared and hashed by that
 * flag.
 */
package com.google.android.clockwork.sysui.events;

import unnamed.SysUiEvent;

public final class IntentDataCapabilityEvent implements SysUiEvent {
  public final boolean hasIntentDataCapability;

  /**
   * The isCapable argument is stored under the field name hasIntentDataCapability; there is no
   * other setter.
   */
  public IntentDataCapabilityEvent(boolean isCapable) {
    this.hasIntentDataCapability = isCapable;
    return;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof IntentDataCapabilityEvent)) return false;
    return ((IntentDataCapabilityEvent) o).hasIntentDataCapability == this.hasIntentDataCapability;
  }

  @Override
  public final int hashCode() {
    // true hashes to 1 and false to 0, so equal events share a hash.
    return this.hasIntentDataCapability ? 1 : 0;
  }

  @Override
  public final String toString() {
    return "IntentDataCapabilityEvent(hasIntentDataCapability=" + this.hasIntentDataCapability + ')';
  }
}
