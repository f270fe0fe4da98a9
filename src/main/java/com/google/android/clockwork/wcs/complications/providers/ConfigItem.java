/*
 * Pairs an icon with a title; ContinentItem extends it with its own data.
 */
package com.google.android.clockwork.wcs.complications.providers;

import android.graphics.drawable.Drawable;

class ConfigItem {
  public final Drawable icon;
  public final String title;

  public ConfigItem(Drawable icon, String title) {
    this.icon = icon;
    this.title = title;
  }
}
