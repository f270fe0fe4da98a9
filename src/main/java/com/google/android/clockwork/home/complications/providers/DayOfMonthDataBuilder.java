package com.google.android.clockwork.home.complications.providers;

import android.support.annotation.Nullable;

import java.util.Locale;

/** Builds common elements of short and long style complications for day of month. */
final class DayOfMonthDataBuilder {
  /** Locale to be used for rendering each date/time. */
  public final Locale locale;

  /** Builds the PendingIntents for the complications. */
  public final PendingIntentBuilder pendingIntentBuilder;

  /** Activity to launch when the complications are tapped. */
  @Nullable public final Class tapActivity;

  /**
   * tapActivity may be null. The other arguments are stored unchecked, and a locale change needs a
   * new builder.
   */
  DayOfMonthDataBuilder(
      Locale locale, PendingIntentBuilder pendingIntentBuilder, @Nullable Class tapActivity) {
    this.locale = locale;
    this.pendingIntentBuilder = pendingIntentBuilder;
    this.tapActivity = tapActivity;
  }
}
