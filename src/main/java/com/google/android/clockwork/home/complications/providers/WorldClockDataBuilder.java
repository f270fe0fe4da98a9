/*
 * Groups the pending-intent builder, the complication settings store, the provider service
 * component and the locale into one holder, so they can travel together when World Clock
 * complication data is built.
 */
package com.google.android.clockwork.home.complications.providers;

import android.content.ComponentName;

import java.util.Locale;

/**
 * Simple wrapper class that contains dependencies necessary for building {@link
 * android.support.wearable.complications.ComplicationData}.
 */
final class WorldClockDataBuilder {

  public final PendingIntentBuilder pendingIntentBuilder;
  public final ComplicationProviderSettings complicationProviderSettings;
  public final ComponentName providerServiceComponent;
  public final Locale locale;

  /**
   * References are stored as given; nothing is checked for null or copied here.
   */
  WorldClockDataBuilder(
      PendingIntentBuilder pendingIntentBuilder,
      ComplicationProviderSettings complicationProviderSettings,
      ComponentName providerServiceComponent,
      Locale locale) {
    this.pendingIntentBuilder = pendingIntentBuilder;
    this.complicationProviderSettings = complicationProviderSettings;
    this.providerServiceComponent = providerServiceComponent;
    this.locale = locale;
  }
}
