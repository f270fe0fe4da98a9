/*
 * Builder for ItemList, starting from the shared ItemList.defaultInstance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ItemListBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
  public ItemListBuilder() {
    super(ItemList.defaultInstance);
  }
}
