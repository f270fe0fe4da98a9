package com.google.android.clockwork.home.complications.providers;

import android.content.Context;
import android.preference.Preference;

/** A preference row bound to one ConfigItem, which the click listeners read back. */
public final class WorldClockPreference extends Preference {
  public ConfigItem item;

  public WorldClockPreference(Context context) {
    super(context);
  }

  /** Icon and title are copied from the item once, here. */
  public final void setItem(ConfigItem item) {
    this.item = item;
    setIcon(item.icon);
    setTitle(item.title);
  }
}
