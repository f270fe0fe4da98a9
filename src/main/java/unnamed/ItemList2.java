/*
 * Describes a protobuf-lite message whose single field, items, is a repeated list of Item2
 * messages. A default instance is built and registered when the class loads. bT returns message
 * info, new ItemList2 objects, ItemListBuilder2 objects, the default, or a lazily created parser.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtobufArrayList;
import com.google.protobuf.RawMessageInfo;

public final class ItemList2 extends GeneratedMessageLite implements MessageLiteOrBuilder {
   public static final ItemList2 defaultInstance = new ItemList2();
   public Internal.ProtobufList items;
   private static volatile Parser parser;

   static {
      // Clears the default instance's top memoizedSerializedSize bit, then stores it in
      // defaultInstanceMap under ItemList2.class.
      defaultInstance.memoizedSerializedSize &= Integer.MAX_VALUE;
      GeneratedMessageLite.defaultInstanceMap.put(ItemList2.class, defaultInstance);
   }

   private ItemList2() {
      this.items = ProtobufArrayList.EMPTY_LIST;
   }

   @Override
   public final Object bT(int method, Object arg) {
      // Case is request minus one. For example, 6 gives case 5 and the shared default; 2 and 8
      // return null.
      switch(method - 1) {
      case 0:
         return Byte.valueOf((byte)1);
      case 1:
      case 7:
      default:
         return null;
      case 2:
         // Item2.class follows "items" as the element type of that repeated field.
         Object[] objects = new Object[]{"items", Item2.class};
         return new RawMessageInfo(defaultInstance, "\0\1\0\0\1\1\1\0\1\0\1\33", objects);
      case 3:
         return new ItemList2();
      case 4:
         return new ItemListBuilder2();
      case 5:
         return defaultInstance;
      case 6:
         Parser result = parser;
         // Double-checked creation yields one parser shared by all callers.
         if(result == null) {
            synchronized(ItemList2.class) {
               result = parser;
               if(result == null) {
                  result = new GeneratedMessageLite.DefaultInstanceBasedParser(defaultInstance);
                  parser = result;
               }
            }
         }

         return result;
      }
   }
}
