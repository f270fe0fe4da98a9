/*
 * Deprecated contract for writing data items: delete the items a matcher selects, or put a path
 * with bytes and assets, either blocking or returning a Shim.
 */
package unnamed;

import com.google.android.clockwork.common.gcore.wearable.DataApiWriter$DeleteMatcher;
import com.google.common.collect.ImmutableMap;
import java.util.Map;

@Deprecated
public interface DataItemWriter {

  Shim deleteDataItems(DataApiWriter$DeleteMatcher dataItemUriBuilder);

  void putDataItem(
      String path, byte[] data, Map assets);

  Shim putDataItemAsync(
      String path, byte[] data, Map assets);

  /**
   * An empty immutable map that callers can pass as the assets argument.
   */
  static final ImmutableMap EMPTY_ASSETS = ImmutableMap.of();


}
