/*
 * Pairs the app's resources with a java.text.DateFormat for event times; setTimeZone changes that
 * shared DateFormat in place.
 */
package com.google.android.clockwork.home.calendar;

import com.google.common.base.Preconditions;
import android.content.res.Resources;


import java.text.DateFormat;
import java.util.TimeZone;

/** The event Time formatter. */
public final class EventTimeFormatter {

  public final Resources resources;
  public final DateFormat dateFormat;

  public EventTimeFormatter(Resources resources, DateFormat dateFormat) {
    this.resources = Preconditions.checkNotNull(resources);
    this.dateFormat = Preconditions.checkNotNull(dateFormat);
  }

  /** Sets the time zone used to format event times. */
  public final void setTimeZone(TimeZone timeZone) {
    // Every later format through this DateFormat uses the new zone.
    dateFormat.setTimeZone(Preconditions.checkNotNull(timeZone));
  }
}
