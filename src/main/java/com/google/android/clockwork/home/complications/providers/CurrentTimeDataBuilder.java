package com.google.android.clockwork.home.complications.providers;

import java.util.Locale;

/** Builds common elements of short and long style complications for current time. */
final class CurrentTimeDataBuilder {
  /** Locale to be used for rendering each date/time. */
  public final Locale locale;
  /** Configures whether to render the time in 24-hour or 12-hour format. */
  public final boolean use24Hour;

  /**
   * Both values are fixed for the builder's lifetime, so a locale or format change needs a new
   * builder.
   */
  CurrentTimeDataBuilder(Locale locale, boolean use24Hour) {
    this.locale = locale;
    this.use24Hour = use24Hour;
  }
}
