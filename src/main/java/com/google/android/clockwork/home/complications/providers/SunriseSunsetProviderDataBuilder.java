/*
 * Holds the inputs for building sunrise and sunset complication data: the location, locale,
 * sunrise and sunset icons and format strings, an icon and text for when the location is
 * unavailable, a pending intent to request an update, a clock, a solar-event calculator, the
 * time-format flag and a cache expiry. The constructor throws NullPointerException for any null
 * object argument except location, which is stored unchecked and may be null.
 */
package com.google.android.clockwork.home.complications.providers;

import android.app.PendingIntent;
import android.graphics.drawable.Icon;
import android.location.Location;

import com.google.android.clockwork.common.time.MonotoneClock;
import com.google.android.wearable.libraries.solarevents.SolarEvents;

import java.util.Locale;

import com.google.common.base.Preconditions;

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
    this.location = location;
    // Each checkNotNull below throws at construction, so a missing argument fails here rather than
    // when data is built later.
    this.locale = ((Locale)Preconditions.checkNotNull(locale));
    this.sunriseIcon = ((Icon)Preconditions.checkNotNull(sunriseIcon));
    this.sunsetIcon = ((Icon)Preconditions.checkNotNull(sunsetIcon));
    this.locationNotAvailableIcon = ((Icon)Preconditions.checkNotNull(locationNotAvailableIcon));
    this.locationNotAvailableString = ((String)Preconditions.checkNotNull(locationNotAvailableString));
    this.requestUpdatePendingIntent = ((PendingIntent)Preconditions.checkNotNull(requestUpdatePendingIntent));
    this.clock = ((MonotoneClock)Preconditions.checkNotNull(clock));
    this.solarEvents = ((SolarEvents)Preconditions.checkNotNull(solarEvents));
    // A primitive flag, so it needs no null check.
    this.is24HourFormat = is24HourFormat;
    // Stored in milliseconds as given, with no range check, so zero or negative values are
    // accepted.
    this.cacheExpirationMillis = cacheExpirationMillis;
    this.sunriseFormatString = ((String)Preconditions.checkNotNull(sunriseFormatString));
    this.sunsetFormatString = ((String)Preconditions.checkNotNull(sunsetFormatString));
  }
}
