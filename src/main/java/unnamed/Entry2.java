/*
 * Describes a protobuf-lite message with a string field text and a repeated field children whose
 * elements are Name messages. The default instance is registered at class load. bT hands out
 * message info, new Entry2 objects, Entry2Builder objects, that default, or one lazily built
 * parser.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtobufArrayList;
import com.google.protobuf.RawMessageInfo;

public final class Entry2 extends GeneratedMessageLite implements MessageLiteOrBuilder {
   public static final Entry2 defaultInstance = new Entry2();
   public Internal.ProtobufList children;
   private static volatile Parser parser;
   public String text;

   static {
      // Clears the default instance's top memoizedSerializedSize bit and registers it under
      // Entry2.class. defaultInstance is already set because its declaration comes first.
      defaultInstance.memoizedSerializedSize &= Integer.MAX_VALUE;
      GeneratedMessageLite.defaultInstanceMap.put(Entry2.class, defaultInstance);
   }

   private Entry2() {
      this.text = "";
      // Both fields start non-null: an empty string and an empty list.
      this.children = ProtobufArrayList.EMPTY_LIST;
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
         // Name.class follows "children" and gives the element type of that list. text has no
         // class entry because it is a string.
         Object[] objects = new Object[]{"text", "children", Name.class};
         return new RawMessageInfo(defaultInstance, "\0\2\0\0\1\2\2\0\1\0\1\10\2\33", objects);
      case 3:
         return new Entry2();
      case 4:
         return new Entry2Builder();
      case 5:
         return defaultInstance;
      case 6:
         Parser result = parser;
         // The recheck inside the lock prevents a second parser when two threads race past the
         // first null check.
         if(result == null) {
            synchronized(Entry2.class) {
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
