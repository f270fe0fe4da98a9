/*
 * Holds no members; its private constructor blocks outside instantiation entirely.
 */
package com.google.android.clockwork.sysui.events;

public final class InteractivityEvent$Companion {
  private InteractivityEvent$Companion() {}
}
