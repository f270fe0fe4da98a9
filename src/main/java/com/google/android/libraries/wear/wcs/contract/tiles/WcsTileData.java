package com.google.android.libraries.wear.wcs.contract.tiles;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.widget.RemoteViews;

/** Represents a Tile's content and metadata. */
public class WcsTileData implements Parcelable {

  /** Value indicating that the {@link #getOutdatedTimeMs()} has not been specified. */
  public static final int NOT_SPECIFIED = -1;

  /**
   * These are keys inside the backing Bundle. Renaming one stops data written under the old key
   * from being read.
   */
  private static final String FIELD_OUTDATED_TIME_MS = "OUTDATED_TIME_MS";
  private static final String FIELD_REMOTE_VIEWS = "REMOTE_VIEWS";
  private static final String FIELD_LOADING = "LOADING";
  private static final String FIELD_FULL_UPDATE = "FULL_UPDATE";

  /** Internal representation */
  private final Bundle fields;

  WcsTileData(Bundle fields) {
    this.fields = fields;
  }

  /** Gets the outdated time in milliseconds, or {@link #NOT_SPECIFIED} if it is not set. */
  public long getOutdatedTimeMs() {
    // A missing key yields NOT_SPECIFIED (-1), widened to a long.
    return fields.getLong(FIELD_OUTDATED_TIME_MS, NOT_SPECIFIED);
  }

  /** Gets the {@link RemoteViews} used to render this tile. */
  public RemoteViews getRemoteViews() {
    // Returns null when no RemoteViews entry is stored.
    return (RemoteViews) fields.getParcelable(FIELD_REMOTE_VIEWS);
  }

  /** Gets whether the tile provider is currently doing work and hence the tile is loading. */
  public boolean isLoading() {
    // A missing key reads as false, and so does a missing FULL_UPDATE key below.
    return fields.getBoolean(FIELD_LOADING);
  }

  /** Gets whether this data represents a full update. */
  public boolean isFullUpdate() {
    return fields.getBoolean(FIELD_FULL_UPDATE);
  }

  @Override
  public String toString() {
    return "TileData{"
        + "fields="
        + fields
        + '}';
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The whole bundle is the parcel payload, so new fields can be added as keys without changing
    // the wire layout.
    dest.writeBundle(fields);
  }

  private WcsTileData(Parcel in) {
    // This class's loader is passed so that a stored RemoteViews entry can be unparceled.
    fields = in.readBundle(getClass().getClassLoader());
  }

  public static final Creator<WcsTileData> CREATOR =
      new Creator<WcsTileData>() {
        @Override
        public WcsTileData createFromParcel(Parcel in) {
          return new WcsTileData(in);
        }

        @Override
        public WcsTileData[] newArray(int size) {
          return new WcsTileData[size];
        }
      };
}
