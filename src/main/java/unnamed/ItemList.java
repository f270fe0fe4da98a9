/*
 * Defines a message with one repeated field, items, whose schema pairs that name with
 * QueryEntry.class. Every new instance, the registered default included, starts with the shared
 * empty list from ProtobufArrayList, which cannot be modified. Adding items therefore needs a
 * modifiable copy swapped in first, as CwSettingsBuilder does for its component list. bT serves
 * the schema, instances, ItemListBuilder objects, the default and the parser, chosen by i - 1.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtobufArrayList;
import com.google.protobuf.RawMessageInfo;

public final class ItemList extends GeneratedMessageLite implements MessageLiteOrBuilder {

  public static volatile Parser parser;
  public static final ItemList defaultInstance;

  static {
    ItemList itemList = new ItemList();
    defaultInstance = itemList;
    // Clears only the top bit of memoizedSerializedSize.
    itemList.memoizedSerializedSize &= Integer.MAX_VALUE;
    GeneratedMessageLite.defaultInstanceMap.put(ItemList.class, itemList);
  }

  public Internal.ProtobufList items;

  public ItemList() {
    Internal.ProtobufList emptyEntryList = ProtobufArrayList.EMPTY_LIST;
    this.items = emptyEntryList;
  }

  @Override
  public final Object bT(int i, Object obj) {
    switch (i - 1) {
      case 0:
        return (byte) 1;
      case 2:
        Object[] objArr = new Object[2];
        objArr[0] = "items";
        objArr[1] = QueryEntry.class;
        ItemList itemList = defaultInstance;
        return new RawMessageInfo(itemList, "\0\1\0\0\1\1\1\0\1\0\1\33", objArr);
      case 3:
        return new ItemList();
      case 4:
        return new ItemListBuilder();
      case 5:
        return defaultInstance;
      case 6:
        Parser messageParser4 = parser;
        // Builds the parser once, rechecking under the class lock before storing it.
        if (messageParser4 == null) {
          synchronized (ItemList.class) {
            messageParser4 = parser;
            if (messageParser4 == null) {
              messageParser4 = new GeneratedMessageLite.DefaultInstanceBasedParser(defaultInstance);
              parser = messageParser4;
            }
          }
        }
        return messageParser4;
      default:
        return null;
    }
  }
}
