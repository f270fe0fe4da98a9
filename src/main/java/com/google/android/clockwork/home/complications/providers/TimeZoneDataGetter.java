package com.google.android.clockwork.home.complications.providers;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * Builds time zone items from parallel string arrays and groups them by continent for the World
 * Clock provider.
 */
public final class TimeZoneDataGetter {

  private final Drawable continentIcon;
  private final Drawable timeZoneIcon;
  public List continentItems;

  /**
   * The four arrays are parallel: index i of each describes the same time zone.
   */
  TimeZoneDataGetter(
      Drawable continentIcon,
      Drawable timeZoneIcon,
      String[] continents,
      String[] zones,
      String[] zoneCodes,
      String[] timezoneIds) {
    int numOfItems = zones.length;
    // Arrays of unequal length are rejected before any item is built.
    if (numOfItems != continents.length
        || numOfItems != zoneCodes.length
        || numOfItems != timezoneIds.length) {
      throw new IllegalArgumentException(
          "The size of continents, zones, zoneCodes, timezoneIds must be same.");
    }
    this.continentIcon = continentIcon;
    this.timeZoneIcon = timeZoneIcon;
    List items = new ArrayList(numOfItems);
    // One instant is used for every zone, so daylight state and offsets all describe the same
    // moment at construction time.
    Date date = new Date();

    // Get all of the timezone items.
    for (int i = 0; i < zones.length; i += 1) {
      // An unknown id gives GMT, and getID() below then stores "GMT" rather than the requested id.
      TimeZone timeZone = TimeZone.getTimeZone(timezoneIds[i]);
      boolean inDaylight = timeZone.inDaylightTime(date);
      items.add(
          new TimeZoneItem(
              this.timeZoneIcon,
              continents[i],
              timeZone.getID(),
              zones[i],
              zoneCodes[i],
              timeZone.getDisplayName(inDaylight, 0),
              timeZone.getOffset(date.getTime())));
    }
    // Sort the timezone items by time offset, then by name.
    Collections.sort(items);

    // Get all of the continents that contain timezones and group them together.
    List continentList = new ArrayList();
    int size = items.size();
    // Items are grouped after sorting, so each continent's list stays in offset-then-name order.
    // The continent search is linear, giving about items × continents comparisons.
    for (int i = 0; i < size; i += 1) {
      TimeZoneItem timeZone = (TimeZoneItem) items.get(i);
      String continent = timeZone.continent;
      int numberOfContinentItems = continentList.size();
      ContinentItem continentItem = null;
      // If the current continent has already been added, reference it
      // rather than create a new continentItem.
      for (int k = 0; k < numberOfContinentItems; k += 1) {
        ContinentItem item = (ContinentItem) continentList.get(k);
        if (item.name.equals(continent)) {
          continentItem = item;
          break;
        }
      }
      if (continentItem == null) {
        continentItem = new ContinentItem(this.continentIcon, timeZone.continent);
        continentList.add(continentItem);
      }
      continentItem.timeZoneItems.add(timeZone);
    }

    // Sort the continents.
    Collections.sort(continentList);
    continentItems = continentList;
  }
}
