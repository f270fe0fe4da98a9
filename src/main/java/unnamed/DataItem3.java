/*
 * Immutable record of one data item: its Uri, its raw bytes and a snapshot of its asset map. The
 * constructor rejects a null uri, and toString reports only the asset count, never the bytes.
 */
package unnamed;

import android.net.Uri;

import com.google.common.collect.ImmutableMap;
import java.util.Map;

public final class DataItem3 {
    private final ImmutableMap assets;
    public final byte[] data;
    public final Uri uri;

    public DataItem3(Uri uri, byte[] data, Map assets) {
        uri.getClass();
        this.uri = uri;
        this.data = data;
        // ImmutableMap.copyOf takes a snapshot, so later changes to the caller's map don't reach
        // this item; it also throws on null keys or values.
        ImmutableMap copy = ImmutableMap.copyOf(assets);
        copy.getClass();
        this.assets = copy;
        uri.getPath();
        uri.getAuthority();
    }

    @Override
    public final String toString() {
        Uri uri = this.uri;
        int size = assets.size();
        return "DataItem(" + uri + ", " + size + " assets)";
    }
}
