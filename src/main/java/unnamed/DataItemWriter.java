package unnamed;

import com.google.common.collect.ImmutableMap;
import java.util.Map;

@Deprecated
public interface DataItemWriter {

  DataItemReader deleteDataItems(DataItemUriBuilder dataItemUriBuilder);

  void putDataItem(
      String path, byte[] data, Map assets);

  DataItemReader putDataItemAsync(
      String path, byte[] data, Map assets);

  /**
   * A shared empty asset map for writes that carry no assets.
   */
  static final ImmutableMap EMPTY_ASSETS = ImmutableMap.of();


}
