/*
 * Builds the list of continents, each holding its time zones, from four parallel string arrays
 * where index i of every array describes one zone. Each zone gets its current UTC offset. The
 * zones are sorted by offset and then by name, and grouped by continent name in that order, so
 * each continent's list stays offset-sorted. The continent list is finally sorted with
 * ContinentItem's own ordering.
 */
package com.google.android.clockwork.wcs.complications.providers;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * Used for getting continent list data and time zone lists for each continent data. Different with
 * {@link TimeZone}, this repackages time zone data into different packages ({@link
 * TimeZoneItem}).
 */
final class TimeZoneDataGetter {
    private final Drawable continentIcon;
    public final List continentItems;
    private final Drawable timeZoneIcon;

    public TimeZoneDataGetter(
            Drawable continentIcon, Drawable timeZoneIcon,
            String[] continents, String[] zones, String[] zoneCodes, String[] timeZoneIds) {
        // Mismatched lengths would pair a zone with another zone's continent, code or id, so
        // construction fails instead.
        if (zones.length != continents.length
                || zones.length != zoneCodes.length
                || zones.length != timeZoneIds.length) {
            throw new IllegalArgumentException(
                    "The size of continents, zones, zoneCodes, timezoneIds must be same.");
        }
        this.continentIcon = continentIcon;
        this.timeZoneIcon = timeZoneIcon;
        List<TimeZoneItem> timeZoneItems = new ArrayList<>(zones.length);
        // One instant is shared by all zones, so every offset and daylight check refers to the
        // same moment; offsets include daylight saving as it applies at construction time.
        Date date = new Date();
        for (int i = 0; i < zones.length; i++) {
            // For an id the Java runtime does not recognize, getTimeZone returns GMT, so getID and
            // the offset then describe GMT rather than the requested zone.
            TimeZone timeZone = TimeZone.getTimeZone(timeZoneIds[i]);
            boolean inDaylightTime = timeZone.inDaylightTime(date);
            timeZone.getDisplayName(inDaylightTime, 0);

            TimeZoneItem timeZoneItem =
                    new TimeZoneItem(
                            timeZoneIcon,
                            continents[i],
                            timeZone.getID(),
                            zones[i],
                            zoneCodes[i],
                            timeZone.getOffset(date.getTime()));
            timeZoneItems.add(timeZoneItem);
        }
        Collections.sort(timeZoneItems);

        List<ContinentItem> continentItems = new ArrayList<>();
        for (TimeZoneItem item : timeZoneItems) {
            String continentName = item.continent;

            ContinentItem continentItem = null;
            // A linear search by name: the first item of a continent creates its ContinentItem,
            // and later items join it.
            for (ContinentItem c : continentItems) {
                if (c.name.equals(continentName)) {
                    continentItem = c;
                    break;
                }
            }

            if (continentItem == null) {
                continentItem =
                        new ContinentItem(
                                continentIcon, item.continent
                        );
                continentItems.add(continentItem);
            }
            continentItem.timeZoneItems.add(item);
        }

        Collections.sort(continentItems);
        this.continentItems = continentItems;
    }
}
