/*
 * Groups counters by a shared name prefix and telemetry source, which WcsCounter joins into
 * qualified names.
 */
package com.google.android.clockwork.wcs.util.metric.clearcut;

import com.google.android.clockwork.tools.telemetry.counters.clients.ClockworkCounter$Source;

/** Contains prefixes for all counter metrics. */
enum WcsCounterPrefix {
  /**
   * Both prefixes use WEARABLE and differ only in their name text.
   */
  WEAR_WCS(ClockworkCounter$Source.WEARABLE, "wear-wcs"),
  WCS_MEDIA_CONTROL_3P(ClockworkCounter$Source.WEARABLE, "wcs-3p-media-control");

  public final ClockworkCounter$Source source;
  public final String name;

  WcsCounterPrefix(ClockworkCounter$Source source, String name) {
    this.source = source;
    this.name = name;
  }
}
