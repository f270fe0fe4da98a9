/*
 * Single-method callback taking one DataItem; SettingsDataItemReader routes synced items by path
 * to its implementations.
 */
package com.google.android.clockwork.home.settings;

import com.google.android.gms.wearable.DataItem;

public interface DataItemChangedHandler {
    void onDataItemChanged(DataItem dataItem);
}
