package com.google.android.clockwork.home.complications.providers;

import android.app.PendingIntent;
import android.graphics.drawable.Icon;
import android.location.Location;

import com.google.android.clockwork.common.time.MonotoneClock;
import com.google.android.libraries.stitch.binder.BinderProvider$Initializer;
import com.google.android.wearable.libraries.solarevents.SolarEvents;

import java.util.Locale;

/**
 * Holds the inputs for sunrise and sunset complication data: icons, format strings, location,
 * clock and the solar event source.
 */
final class SunriseSunsetProviderDataBuilder {
  public final long cacheExpirationMillis;
  public final MonotoneClock clock;
  public final boolean is24HourFormat;
  public final Location location;
  public final Icon locationNotAvailableIcon;
  public final String locationNotAvailableString;
  public final Locale locale;
  public final PendingIntent requestUpdatePendingIntent;
  public final SolarEvents solarEvents;
  public final Icon sunriseIcon;
  public final String sunriseFormatString;
  public final Icon sunsetIcon;
  public final String sunsetFormatString;

  public SunriseSunsetProviderDataBuilder(
      Location location,
      Locale locale,
      Icon sunriseIcon,
      Icon sunsetIcon,
      Icon locationNotAvailableIcon,
      String locationNotAvailableString,
      String sunriseFormatString,
      String sunsetFormatString,
      PendingIntent requestUpdatePendingIntent,
      MonotoneClock clock,
      SolarEvents solarEvents,
      boolean is24HourFormat,
      long cacheExpirationMillis)
  {
    // Location is the only reference stored without checkNotNull, so null must be accepted here.
    this.location = location;
    this.locale = ((Locale)BinderProvider$Initializer.checkNotNull(locale));
    this.sunriseIcon = ((Icon)BinderProvider$Initializer.checkNotNull(sunriseIcon));
    this.sunsetIcon = ((Icon)BinderProvider$Initializer.checkNotNull(sunsetIcon));
    this.locationNotAvailableIcon = ((Icon)BinderProvider$Initializer.checkNotNull(locationNotAvailableIcon));
    this.locationNotAvailableString = ((String)BinderProvider$Initializer.checkNotNull(locationNotAvailableString));
    this.requestUpdatePendingIntent = ((PendingIntent)BinderProvider$Initializer.checkNotNull(requestUpdatePendingIntent));
    this.clock = ((MonotoneClock)BinderProvider$Initializer.checkNotNull(clock));
    this.solarEvents = ((SolarEvents)BinderProvider$Initializer.checkNotNull(solarEvents));
    this.is24HourFormat = is24HourFormat;
    // Stored as given with no range check, so zero or negative values pass through.
    this.cacheExpirationMillis = cacheExpirationMillis;
    this.sunriseFormatString = ((String)BinderProvider$Initializer.checkNotNull(sunriseFormatString));
    this.sunsetFormatString = ((String)BinderProvider$Initializer.checkNotNull(sunsetFormatString));
  }
}
