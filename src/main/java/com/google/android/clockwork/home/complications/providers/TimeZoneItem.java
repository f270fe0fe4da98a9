/*
 * Holds the data for one selectable time zone row: continent, zone id, name, code, short display
 * name and offset in milliseconds. Items order by offset first and by name second.
 */
package com.google.android.clockwork.home.complications.providers;

import android.graphics.drawable.Drawable;

/**
 * Item used by {@link TimeZoneDataGetter} to represent a time zone for display in {@link
 * TimeZoneConfigFragment} and sortable by time offset.
 */
public final class TimeZoneItem extends ConfigItem implements Comparable {

  public final String continent;
  public final String timeZoneId;
  private final String timeZoneName;
  private final String shortDisplayName;
  public final String timeZoneCode;
  private final int timeOffset;

  TimeZoneItem(
      Drawable icon,
      String contient,
      String timezoneId,
      String timezoneName,
      String timezoneCode,
      String shortDisplayName,
      int timezoneOffset) {
    // The zone name and short display name are passed on to ConfigItem for display.
    super(icon, timezoneName, shortDisplayName);
    this.continent = contient;
    this.timeZoneId = timezoneId;
    this.timeZoneName = timezoneName;
    this.shortDisplayName = shortDisplayName;
    this.timeZoneCode = timezoneCode;
    this.timeOffset = timezoneOffset;
  }

  @Override
  public int compareTo(Object object) {
    TimeZoneItem thatObject = (TimeZoneItem) object;
    // A cast of null succeeds, so a null argument reaches this check instead of failing at the
    // cast.
    if (thatObject == null) {
      throw new NullPointerException("Null object is not comparable.");
    }
    // Example: offsets 3600000 and 0 give a positive result, so UTC+1 sorts after UTC. Equal
    // offsets fall back to name order, so "Berlin" comes before "Paris".
    return timeOffset == thatObject.timeOffset
        ? timeZoneName.compareTo(thatObject.timeZoneName)
        : timeOffset - thatObject.timeOffset;
  }
}
