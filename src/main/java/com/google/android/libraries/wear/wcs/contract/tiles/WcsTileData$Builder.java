package com.google.android.libraries.wear.wcs.contract.tiles;

import android.os.Bundle;
import android.widget.RemoteViews;

/** Builder for {@link WcsTileData}; each setter stores its value under the field's key. */
public final class WcsTileData$Builder {
  private final Bundle fields = new Bundle();

  public WcsTileData$Builder() {}

  public WcsTileData$Builder setOutdatedTimeMs(long outdatedTimeMs) {
    fields.putLong("OUTDATED_TIME_MS", outdatedTimeMs);
    return this;
  }

  public WcsTileData$Builder setRemoteViews(RemoteViews remoteViews) {
    fields.putParcelable("REMOTE_VIEWS", remoteViews);
    return this;
  }

  public WcsTileData$Builder setLoading(boolean loading) {
    fields.putBoolean("LOADING", loading);
    return this;
  }

  public WcsTileData$Builder setFullUpdate(boolean fullUpdate) {
    fields.putBoolean("FULL_UPDATE", fullUpdate);
    return this;
  }

  /** Each call gives a new WcsTileData over its own copy of the fields. */
  public WcsTileData build() {
    return new WcsTileData(new Bundle(fields));
  }
}
