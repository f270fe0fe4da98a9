/*
 * Immutable event stating whether the keyguard is locked, compared and hashed by that flag alone.
 */
package com.google.android.clockwork.sysui.events;

import unnamed.SysUiEvent;

public final class KeyguardStateEvent implements SysUiEvent {
  public final boolean isKeyguardLocked;

  public KeyguardStateEvent(boolean isKeyguardLocked) {
    this.isKeyguardLocked = isKeyguardLocked;
    return;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof KeyguardStateEvent)) return false;
    return ((KeyguardStateEvent) o).isKeyguardLocked == this.isKeyguardLocked;
  }

  @Override
  public final int hashCode() {
    // true hashes to 1 and false to 0, so the locked and unlocked events never share a hash.
    return this.isKeyguardLocked ? 1 : 0;
  }

  @Override
  public final String toString() {
    return "KeyguardStateEvent(isKeyguardLocked=" + this.isKeyguardLocked + ')';
  }
}
