/*
 * A config entry for a continent that holds its name and a list of time zone items and sorts by
 * name.
 */
package com.google.android.clockwork.wcs.complications.providers;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

final class ContinentItem extends ConfigItem implements Comparable {
  public final String name;
  public final List timeZoneItems;

  public ContinentItem(Drawable drawable, String name) {
    super(drawable, name);
    this.name = name;
    timeZoneItems = new ArrayList();
  }

  @Override
  public final int compareTo(Object obj) {
    // The cast runs first, so a non-ContinentItem throws ClassCastException, while null passes the
    // cast and is rejected with NullPointerException. Ordering is case-sensitive, so "Zulu" sorts
    // before "asia".
    ContinentItem continentItem = (ContinentItem) obj;
    if (continentItem == null) {
      throw new NullPointerException("Null object is not comparable.");
    }
    return this.name.compareTo(continentItem.name);
  }
}
