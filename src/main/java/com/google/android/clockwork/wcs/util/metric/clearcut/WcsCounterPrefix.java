package com.google.android.clockwork.wcs.util.metric.clearcut;

import com.google.android.clockwork.tools.telemetry.counters.clients.ClockworkCounter.Source;

/** Contains prefixes for all counter metrics. */
enum WcsCounterPrefix {
  WEAR_WCS(Source.WEARABLE, "wear-wcs"),
  WCS_MEDIA_CONTROL_3P(Source.WEARABLE, "wcs-3p-media-control");

  public final Source source;
  /**
   * This text becomes the part before the colon in every WcsCounter qualified name.
   */
  public final String name;

  WcsCounterPrefix(Source source, String name) {
    this.source = source;
    this.name = name;
  }
}
