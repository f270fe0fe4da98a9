package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ItemListBuilder extends GeneratedMessageLite.Builder implements kdk {
  public ItemListBuilder() {
    super(ItemList.defaultInstance);
  }
}
