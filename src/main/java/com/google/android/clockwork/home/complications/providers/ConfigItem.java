/*
 * Holds the icon, title and subtitle that one config list entry shows; any of them may be null,
 * and subclasses add their own data.
 */
package com.google.android.clockwork.home.complications.providers;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;

/** Item shown in the config UI. */
public class ConfigItem {
  ConfigItem(@Nullable Drawable icon, @Nullable String title, @Nullable String subTitle) {
    this.icon = icon;
    this.title = title;
    this.subTitle = subTitle;
  }

  public final Drawable icon;
  public final String title;
  public final String subTitle;
}
