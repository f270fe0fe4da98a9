/*
 * A selectable time zone whose title reads "name (code)". Its ordering puts smaller UTC offsets
 * first and breaks ties by zone name.
 */
package com.google.android.clockwork.wcs.complications.providers;

import android.graphics.drawable.Drawable;

/** An item representing a time zone within a continent. */
final class TimeZoneItem extends ConfigItem implements Comparable {
    public final String continent;
    public final String timeZoneId;
    public final String timeZoneName;
    public final String timeZoneCode;
    public final int timeOffset;

    @Override
    public final int compareTo(Object o) {
        TimeZoneItem other = (TimeZoneItem) o;
        if (other == null) {
            throw new NullPointerException("Null object is not comparable.");
        }
        // Offsets are in milliseconds. For example, 3600000 against -18000000 gives a positive
        // result, so the -18000000 zone sorts first. Equal offsets fall back to comparing names.
        return timeOffset == other.timeOffset ? timeZoneName.compareTo(other.timeZoneName) : timeOffset - other.timeOffset;
    }

    public TimeZoneItem(
            Drawable icon, String continent, String id,
            String timeZoneName, String timeZoneCode, int timeOffset) {
        // The builder capacity adds 3 for the " (" and ")" around the code; for example, "Paris"
        // and "CET" give "Paris (CET)".
        super(icon, new StringBuilder(String.valueOf(timeZoneName).length() + 3 + String.valueOf(timeZoneCode).length()).append(timeZoneName).append(" (").append(timeZoneCode).append(")").toString());
        this.continent = continent;
        this.timeZoneId = id;
        this.timeZoneName = timeZoneName;
        this.timeZoneCode = timeZoneCode;
        this.timeOffset = timeOffset;
    }
}
