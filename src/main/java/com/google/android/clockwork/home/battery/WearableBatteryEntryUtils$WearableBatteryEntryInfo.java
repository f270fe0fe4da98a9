/*
 * Holds the mutable label, icon and category built for each sipper before its entry is made.
 */
package com.google.android.clockwork.home.battery;

import android.graphics.drawable.Drawable;

public final class WearableBatteryEntryUtils$WearableBatteryEntryInfo {
    public int category;
    public Drawable icon;
    public String label;
}
