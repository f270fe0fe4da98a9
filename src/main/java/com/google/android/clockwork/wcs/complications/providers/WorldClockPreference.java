/*
 * A preference row that shows a ConfigItem's icon and title and keeps the item, so a click
 * listener can read it back from the row.
 */
package com.google.android.clockwork.wcs.complications.providers;

import android.content.Context;

import com.google.android.clockwork.common.wearable.wearmaterial.preference.WearPreference;

final class WorldClockPreference extends WearPreference {
    public ConfigItem item;

    public WorldClockPreference(Context context) {
        super(context);
    }

    public final void setItem(ConfigItem item) {
        this.item = item;
        this.setIcon(item.icon);
        this.setTitle(item.title);
    }
}
