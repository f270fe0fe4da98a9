/*
 * Describes a protobuf-lite message with two string fields, label and value, both starting empty.
 * Its default instance is registered at class load. bT provides message info, new Item2 objects,
 * ItemBuilder2 objects, the default, or one shared parser built on first request.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class Item2 extends GeneratedMessageLite implements MessageLiteOrBuilder {
   public static final Item2 defaultInstance = new Item2();
   public String label;
   public String value;
   private static volatile Parser parser;

   static {
      // defaultInstance is already assigned because its declaration precedes this block. Its top
      // memoizedSerializedSize bit is cleared before registration under Item2.class.
      defaultInstance.memoizedSerializedSize &= Integer.MAX_VALUE;
      GeneratedMessageLite.defaultInstanceMap.put(Item2.class, defaultInstance);
   }

   private Item2() {
      this.label = "";
      this.value = "";
   }

   @Override
   public final Object bT(int method, Object arg) {
      switch(method - 1) {
      case 0:
         return Byte.valueOf((byte)1);
      case 1:
      case 7:
      default:
         return null;
      case 2:
         // Names are listed in the same order as the fields: label, then value.
         Object[] objects = new Object[]{"label", "value"};
         return new RawMessageInfo(defaultInstance, "\0\2\0\0\1\2\2\0\0\0\1\10\2\10", objects);
      case 3:
         return new Item2();
      case 4:
         return new ItemBuilder2();
      case 5:
         return defaultInstance;
      case 6:
         Parser result = parser;
         // The recheck inside the class lock keeps concurrent first calls from creating two
         // parsers.
         if(result == null) {
            synchronized(Item2.class) {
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
