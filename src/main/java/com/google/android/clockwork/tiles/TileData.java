package com.google.android.clockwork.tiles;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.widget.RemoteViews;

/**
 * What a tile provider sends for one tile: its views and update hints, kept as named fields of a
 * Bundle (REMOTE_VIEWS, OUTDATED_TIME_MS, FULL_UPDATE, LOADING) and parcelled as that Bundle.
 */
public final class TileData implements Parcelable {
    public static final Parcelable.Creator<TileData> CREATOR = new Parcelable.Creator<TileData>() {
        @Override
        public TileData createFromParcel(Parcel parcel) {
            return new TileData(parcel.readBundle(TileData.class.getClassLoader()));
        }

        @Override
        public TileData[] newArray(int size) {
            return new TileData[size];
        }
    };

    public final Bundle fields;

    public TileData(Bundle fields) {
        this.fields = fields;
    }

    public RemoteViews getRemoteViews() {
        return (RemoteViews) fields.getParcelable("REMOTE_VIEWS");
    }

    /** When the data goes out of date, in ms; -1 when the provider gave no time. */
    public long getOutdatedTimeMs() {
        return fields.getLong("OUTDATED_TIME_MS", -1L);
    }

    /** Whether the provider is still loading the tile's content. */
    public boolean isLoading() {
        return fields.getBoolean("LOADING");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeBundle(fields);
    }
}
