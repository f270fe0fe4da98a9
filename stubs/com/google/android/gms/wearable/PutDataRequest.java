// Stand-in for the Play services wearable data layer's PutDataRequest: the uri, bytes and assets
// of a data item to store.
package com.google.android.gms.wearable;

import android.net.Uri;
import android.os.Bundle;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Collects the uri, bytes, keyed assets and urgent flag of a data item to store, and turns paths
 * into wear-scheme uris that must start with exactly one slash. The public constructor reads
 * assets from a parcelled Bundle and keeps only values that are Asset instances; getAssets gives a
 * read-only view of them.
 */
public class PutDataRequest {
    public static final String WEAR_URI_SCHEME = "wear";

    public final Uri mUri;
    private final HashMap<String, Asset> assets = new HashMap<>();
    private byte[] data;
    private boolean urgent;

    /** An optional deadline or time stamp the request was parcelled with (field 6); 0 when none. */
    public final long timestamp;

    private PutDataRequest(Uri uri) {
        this.mUri = uri;
        this.timestamp = 0;
    }

    /** A request as parcelled: the uri, the assets keyed in a Bundle, the bytes and the time stamp. */
    public PutDataRequest(Uri uri, Bundle assets, byte[] data, long timestamp) {
        this.mUri = uri;
        this.data = data;
        this.timestamp = timestamp;
        if (assets != null) {
            assets.setClassLoader(Asset.class.getClassLoader());
            for (String key : assets.keySet()) {
                Object asset = assets.getParcelable(key);
                if (asset instanceof Asset) {
                    this.assets.put(key, (Asset) asset);
                }
            }
        }
    }

    public static PutDataRequest create(String path) {
        return createWithUri(pathToUri(path));
    }

    public static PutDataRequest createWithUri(Uri uri) {
        if (uri == null) {
            throw new NullPointerException("uri must not be null");
        }
        return new PutDataRequest(uri);
    }

    public static PutDataRequest createFromDataItem(DataItem item) {
        PutDataRequest request = createWithUri(item.getUri());
        for (Map.Entry<String, DataItemAsset> entry : item.getAssets().entrySet()) {
            request.putAsset(entry.getKey(), Asset.createFromRef(entry.getValue().getId()));
        }
        request.setData(item.getData());
        return request;
    }

    static Uri pathToUri(String path) {
        if (path == null || path.isEmpty()) {
            throw new IllegalArgumentException("An empty path was supplied.");
        }
        if (!path.startsWith("/")) {
            throw new IllegalArgumentException("A path must start with a single / .");
        }
        if (path.startsWith("//")) {
            throw new IllegalArgumentException("A path must start with a single / .");
        }
        return new Uri.Builder().scheme(WEAR_URI_SCHEME).path(path).build();
    }

    public Uri getUri() {
        return mUri;
    }

    public byte[] getData() {
        return data;
    }

    public PutDataRequest setData(byte[] data) {
        this.data = data;
        return this;
    }

    public Map<String, Asset> getAssets() {
        return Collections.unmodifiableMap(assets);
    }

    public Asset getAsset(String key) {
        return assets.get(key);
    }

    public boolean hasAsset(String key) {
        return assets.containsKey(key);
    }

    public PutDataRequest putAsset(String key, Asset asset) {
        if (key == null || asset == null) {
            throw new NullPointerException("key and asset must not be null");
        }
        assets.put(key, asset);
        return this;
    }

    public PutDataRequest removeAsset(String key) {
        assets.remove(key);
        return this;
    }

    public boolean isUrgent() {
        return urgent;
    }

    public PutDataRequest setUrgent() {
        urgent = true;
        return this;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("PutDataRequest[uri=").append(mUri)
                .append(", dataSz=").append(data == null ? "null" : Integer.valueOf(data.length))
                .append(", numAssets=").append(assets.size());
        Set<String> keys = assets.keySet();
        for (String key : keys) {
            sb.append(", ").append(key).append("=").append(assets.get(key));
        }
        return sb.append("]").toString();
    }
}
