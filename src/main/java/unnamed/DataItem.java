/*
 * Holds one data item as a non-null URI, a non-null byte payload and an immutable copy of its
 * asset map, with authority and path read from the URI and a size summary for logging.
 */
package unnamed;

import android.net.Uri;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableMap;
import java.util.Map;

public final class DataItem {
  public final Uri uri;

  public final byte[] data;

  public final ImmutableMap assets;

  public DataItem(Uri uri, byte[] data, Map assets) {
    Preconditions.checkNotNull(uri);
    this.uri = uri;
    Preconditions.checkNotNull(data);
    this.data = data;
    // copyOf takes a snapshot, so later edits to the caller's map don't show here; the byte array
    // is stored as given.
    this.assets = ImmutableMap.copyOf(assets);
  }

  public final String getAuthority() {
    return uri.getAuthority();
  }

  public final String getPath() {
    return uri.getPath();
  }

  @Override
  public final String toString() {
    return String.format(
        "DataItem(%s, %d bytes, %d assets)", uri, Integer.valueOf(data.length), Integer.valueOf(assets.size()));
  }
}
