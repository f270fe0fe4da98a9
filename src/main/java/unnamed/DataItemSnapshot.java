package unnamed;

import android.net.Uri;
import com.google.common.collect.ImmutableMap;

/**
 * A frozen copy of one data item: its uri, its bytes and its assets by key. The bytes are kept as
 * given, not copied.
 */
public final class DataItemSnapshot {
    public final Uri uri;
    public final byte[] data;
    public final ImmutableMap assets;

    public DataItemSnapshot(Uri uri, byte[] data, ImmutableMap assets) {
        this.uri = uri;
        this.data = data;
        this.assets = assets;
    }

    public Uri getUri() {
        return uri;
    }

    public byte[] getData() {
        return data;
    }

    public ImmutableMap getAssets() {
        return assets;
    }

    @Override
    public String toString() {
        return "DataItem{uri=" + uri + ", dataSz=" + (data == null ? "null" : data.length)
                + ", numAssets=" + assets.size() + "}";
    }
}
