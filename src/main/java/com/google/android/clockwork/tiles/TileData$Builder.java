/*
 * Collects tile fields in a private Bundle under the keys TileData reads, and each setter returns
 * the builder so calls can be chained.
 */
package com.google.android.clockwork.tiles;

import android.os.Bundle;
import android.widget.RemoteViews;

/** Builds a TileData field by field. */
public final class TileData$Builder {
    private final Bundle fields = new Bundle();

    public TileData$Builder setRemoteViews(RemoteViews remoteViews) {
        fields.putParcelable("REMOTE_VIEWS", remoteViews);
        return this;
    }

    public TileData$Builder setOutdatedTimeMs(long outdatedTimeMs) {
        fields.putLong("OUTDATED_TIME_MS", outdatedTimeMs);
        return this;
    }

    public TileData build() {
        // Copies the bundle, so setters called after build leave any TileData already built
        // unchanged.
        return new TileData(new Bundle(fields));
    }
}
