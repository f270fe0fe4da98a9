/*
 * Immutable value for one data item: its URI, raw payload bytes and named assets, with the node
 * and path read from the URI. A null uri or payload fails at construction, and the assets map is
 * copied into an ImmutableMap, so later changes to the caller's map are not seen.
 */
package com.google.android.clockwork.common.gcore.wearable;

import android.net.Uri;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

public final class DataApiReader$DataItem {
    public final ImmutableMap assets;
    public final byte[] payload;
    public final Uri uri;

    public DataApiReader$DataItem(Uri uri, byte[] payload, Map assets) {
        this.uri = (Uri) Preconditions.checkNotNull(uri);
        this.payload = (byte[]) Preconditions.checkNotNull(payload);
        this.assets = ImmutableMap.copyOf(assets);
    }

    /** The id of the node the item belongs to: its URI's authority. */
    public final String getNode() {
        return uri.getAuthority();
    }

    /** The path of the item's URI. */
    public final String getPath() {
        return uri.getPath();
    }

    public final String toString() {
        // Shows only sizes, never the payload, e.g. a 12-byte item with two assets prints its URI
        // followed by "12 bytes, 2 assets".
        return String.format("DataItem(%s, %d bytes, %d assets)", uri, Integer.valueOf(this.payload.length), Integer.valueOf(this.assets.size()));
    }
}
