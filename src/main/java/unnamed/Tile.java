/*
 * Tile record with fixed identity fields (id, provider, name, icon, enabled, order) and mutable
 * timing fields and flags. toString prints a subset of them, rendering each time as a date string,
 * or NONE when it is unset.
 */
package unnamed;

import android.content.ComponentName;
import android.graphics.drawable.Drawable;

import java.util.Date;

public final class Tile {
    public final Drawable icon;
    public final int id;
    public long lastFocused;
    public long lastUpdateMs;
    public long lastUpdateRequestMs;
    public final String name;
    public final int order;
    public long outdatedTime;
    public final ComponentName provider;
    public final boolean enabled;
    public long startTime;
    public long endTime;
    public boolean pinned;
    public boolean active;
    public boolean visible;
    public Shim updater;
    public boolean focused;

    /**
     * Times and flags start at 0 and false, so toString shows NONE until they are set.
     */
    public Tile(int i, ComponentName componentName, String str, Drawable drawable, boolean z, int i2) {
        this.id = i;
        this.provider = componentName;
        this.name = str;
        this.icon = drawable;
        this.enabled = z;
        this.order = i2;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Tile{name=");
        sb.append(this.name);
        sb.append(", id=");
        sb.append(this.id);
        sb.append(", provider=");
        sb.append(this.provider);
        sb.append(", lastUpdateMs=");
        sb.append(Tile.formatTime(this.lastUpdateMs));
        sb.append(", lastFocused=");
        sb.append(Tile.formatTime(this.lastFocused));
        sb.append(", outdatedTime=");
        sb.append(Tile.formatTime(this.outdatedTime));
        sb.append(", lastUpdateRequestMs=");
        sb.append(Tile.formatTime(this.lastUpdateRequestMs));
        sb.append(", focused=");
        sb.append(this.focused);
        sb.append("}");
        return sb.toString();
    }

    /**
     * Zero or negative means unset. Other values are read as epoch milliseconds and printed in the
     * default time zone.
     */
    private static String formatTime(long j) {
        return j <= 0 ? "NONE" : new Date(j).toString();
    }
}
