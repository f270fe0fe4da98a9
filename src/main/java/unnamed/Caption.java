/*
 * Describes a protobuf-lite message with one string field, text. Its default instance is created
 * and registered when the class loads. bT answers numbered requests with message info, new Caption
 * objects, CaptionBuilder objects, the default, or a lazily created shared parser.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class Caption extends GeneratedMessageLite implements MessageLiteOrBuilder {
   public static final Caption defaultInstance = new Caption();
   public String text;
   private static volatile Parser parser;

   static {
      // Clears the top bit of the default instance's memoizedSerializedSize, then registers that
      // instance under Caption.class.
      defaultInstance.memoizedSerializedSize &= Integer.MAX_VALUE;
      GeneratedMessageLite.defaultInstanceMap.put(Caption.class, defaultInstance);
   }

   private Caption() {
      // text starts as an empty string, so a fresh Caption never holds null there.
      this.text = "";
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
         Object[] objects = new Object[]{"text"};
         return new RawMessageInfo(defaultInstance, "\0\1\0\0\1\1\1\0\0\0\1\10", objects);
      case 3:
         return new Caption();
      case 4:
         return new CaptionBuilder();
      case 5:
         return defaultInstance;
      case 6:
         Parser result = parser;
         // Double-checked creation: the recheck under the class lock keeps the parser a single
         // object even when threads race.
         if(result == null) {
            synchronized(Caption.class) {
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
