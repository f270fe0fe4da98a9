package com.google.android.clockwork.sysui.events;

import java.util.Objects;

import unnamed.SysUiEvent;

/** The accessibility state: whether accessibility is on, and whether TalkBack is. */
public final class A11yStateEvent implements SysUiEvent {
  public final boolean accessibilityEnabled;
  public final boolean talkbackEnabled;

  public A11yStateEvent(boolean accessibilityEnabled, boolean talkbackEnabled) {
    this.accessibilityEnabled = accessibilityEnabled;
    this.talkbackEnabled = talkbackEnabled;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof A11yStateEvent)) return false;
    A11yStateEvent other = (A11yStateEvent) o;
    return other.accessibilityEnabled == this.accessibilityEnabled
        && other.talkbackEnabled == this.talkbackEnabled;
  }

  @Override
  public final int hashCode() {
    return Objects.hash(accessibilityEnabled, talkbackEnabled);
  }

  @Override
  public final String toString() {
    return "A11yStateEvent(accessibilityEnabled=" + this.accessibilityEnabled
        + ", talkbackEnabled=" + this.talkbackEnabled + ')';
  }
}
