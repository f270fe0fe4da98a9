/*
 * Lists the four client platforms a telemetry counter can come from.
 */
package com.google.android.clockwork.tools.telemetry.counters.clients;

public enum ClockworkCounter$Source {
  WEARABLE,
  COMPANION,
  COMPANION_IOS,
  COMPANION_SDK

}
