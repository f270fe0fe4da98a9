// Stand-in for the wearable data layer's data item as the watch-side store keeps it: uri, bytes
// and the assets (by key) it refers to. Frozen copies are handed out.
package com.google.android.gms.wearable.internal;

import android.net.Uri;

import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataItemAsset;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class StoredDataItem implements DataItem {
    private final Uri uri;
    private final byte[] data;
    private final Map<String, DataItemAsset> assets;

    public StoredDataItem(Uri uri, byte[] data, Map<String, DataItemAsset> assets) {
        this.uri = uri;
        this.data = data;
        this.assets = new LinkedHashMap<>(assets);
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    @Override
    public byte[] getData() {
        return data;
    }

    @Override
    public Map<String, DataItemAsset> getAssets() {
        return Collections.unmodifiableMap(assets);
    }

    @Override
    public DataItem freeze() {
        return new StoredDataItem(uri, data == null ? null : data.clone(), assets);
    }

    @Override
    public String toString() {
        return "DataItem{uri=" + uri + ", dataSz=" + (data == null ? "null" : Integer.valueOf(data.length))
                + ", numAssets=" + assets.size() + ", assets=" + assets + "}";
    }

    /** An asset reference of a stored item. */
    public static final class StoredAsset implements DataItemAsset {
        private final String id;
        private final String key;

        public StoredAsset(String id, String key) {
            this.id = id;
            this.key = key;
        }

        @Override
        public String getId() {
            return id;
        }

        @Override
        public String getDataItemKey() {
            return key;
        }

        @Override
        public DataItemAsset freeze() {
            return this;
        }

        @Override
        public String toString() {
            return "DataItemAssetParcelable[@" + Integer.toHexString(hashCode()) + ",dataitem key=" + key + ", id=" + id + "]";
        }
    }
}
