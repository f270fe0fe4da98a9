/*
 * Represents a continent in the config list, whose name is its title and whose time zone list
 * starts empty; items sort by name.
 */
package com.google.android.clockwork.home.complications.providers;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/** Continent config item. Its items are TimeZoneItems located in the same continent. */
public final class ContinentItem extends ConfigItem implements Comparable {
  public final String name;
  public final List timeZoneItems;

  ContinentItem(@Nullable Drawable icon, @Nullable String title) {
    super(icon, title, null /* subTitle */);
    this.name = title;
    this.timeZoneItems = new ArrayList();
  }

  /**
   * Orders by name alone; a null argument throws NullPointerException, and any other type throws
   * ClassCastException.
   */
  @Override
  public final int compareTo(Object rhs) {
    if (rhs == null) {
      throw new NullPointerException("Null object is not comparable.");
    }
    return name.compareTo(((ContinentItem) rhs).name);
  }
}
