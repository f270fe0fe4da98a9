/*
 * Value holding a data item's URI, payload bytes and named assets. The URI and payload must be
 * non-null, and the assets are copied into an ImmutableMap, so later changes to the caller's map
 * do not show here.
 */
package com.google.android.clockwork.common.gcore.wearable;

import android.net.Uri;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

/**
 * Holds the data aspects of a data item.
 */
public final class ListenableDataApiReader$DataItem {
    public final Uri uri;
    public final byte[] payload;
    public final ImmutableMap assets;

    public ListenableDataApiReader$DataItem(Uri uri, byte[] payload, Map assets) {
        Preconditions.checkNotNull(uri);
        this.uri = uri;
        Preconditions.checkNotNull(payload);
        this.payload = payload;
        this.assets = ImmutableMap.copyOf(assets);
    }

    @Override
    public final String toString() {
        return String.format("DataItem(%s, %d bytes, %d assets)", uri, payload.length, assets.size());
    }
}
