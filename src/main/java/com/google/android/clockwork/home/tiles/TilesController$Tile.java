/*
 * Holds one tile's config and timing state, plus one TileContents for each UI that shows it. The
 * controller writes the timestamps under its lock, and the refresh operators read them to decide
 * when to ask again.
 */
package com.google.android.clockwork.home.tiles;

import android.graphics.drawable.Drawable;
import android.util.ArrayMap;

import com.google.android.clockwork.common.logging.CwTimer;

import java.util.Date;
import java.util.Map;

/** Represents a tile along with state that is not instance-specific. */
public final class TilesController$Tile {
    public final TileConfig config;
    private final Drawable icon;
    /**
     * Keyed by TileUi and filled lazily by getContents.
     */
    public final Map contents;
    public long lastUpdateMs;
    public long lastFocusedMs;
    /**
     * Expiry time from the provider, or -1 when the given expiry was not in the future. The
     * initial 0 already counts as expired for the refresh operator.
     */
    public long outdatedTimeMs;
    public long lastUpdateRequestMs;
    public boolean focused;
    public CwTimer activeTimer;

    public TilesController$Tile(TileConfig config, Drawable iconDrawable) {
        this.config = config;
        this.icon = iconDrawable;
        this.contents = new ArrayMap<>();
    }

    /**
     * On the first request for a UI, creates its contents with the tile icon. Each UI gets its own
     * views, and later calls return the same object.
     */
    public final TileContents getContents(TilesController$TileUi ui) {
        if (!this.contents.containsKey(ui)) {
            this.contents.put(ui, new TileContents(this.icon));
        }
        return (TileContents) this.contents.get(ui);
    }

    public final String toString() {
        String valueOf = String.valueOf(this.config);
        String dateToString = dateToString(this.lastUpdateMs);
        String dateToString2 = dateToString(this.lastFocusedMs);
        String dateToString3 = dateToString(this.outdatedTimeMs);
        String dateToString4 = dateToString(this.lastUpdateRequestMs);
        boolean z = this.focused;
        return new StringBuilder(valueOf.length() + 94 + dateToString.length() + dateToString2.length() + dateToString3.length() + dateToString4.length()).append("Tile{config=").append(valueOf).append(", lastUpdateMs=").append(dateToString).append(", lastFocused=").append(dateToString2).append(", outdatedTime=").append(dateToString3).append(", lastUpdateRequestMs=").append(dateToString4).append(", focused=").append(z).append('}').toString();
    }

    /**
     * Zero and -1 both print NONE, so unset times and no expiry read alike.
     */
    private static String dateToString(long timestampMs) {
        return timestampMs > 0 ? new Date(timestampMs).toString() : "NONE";
    }
}
