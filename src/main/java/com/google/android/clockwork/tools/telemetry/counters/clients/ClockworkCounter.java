/*
 * Describes a telemetry counter by its qualified name and the client source it comes from.
 */
package com.google.android.clockwork.tools.telemetry.counters.clients;

public interface ClockworkCounter {
  String getQualifiedName();
  ClockworkCounter$Source getSource();

}
