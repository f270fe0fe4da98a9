/*
 * Holds no members; its private constructor blocks outside instantiation entirely.
 */
package com.google.android.clockwork.sysui.events;

public final class RetailAttractModeStartedEvent$Companion {
  private RetailAttractModeStartedEvent$Companion() {}
}
