/*
 * Describes a protobuf-lite message with one string field, text. A default instance is created and
 * registered at class load. bT answers numbered requests with message info, new Heading objects,
 * HeadingBuilder objects, the default, or a lazily built shared parser.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class Heading extends GeneratedMessageLite implements MessageLiteOrBuilder {
   public static final Heading defaultInstance = new Heading();
   public String text;
   private static volatile Parser parser;

   static {
      // Clears the top bit of the default instance's memoizedSerializedSize and then registers it
      // under Heading.class.
      defaultInstance.memoizedSerializedSize &= Integer.MAX_VALUE;
      GeneratedMessageLite.defaultInstanceMap.put(Heading.class, defaultInstance);
   }

   private Heading() {
      // text is never null on a new Heading; it starts as an empty string.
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
         return new Heading();
      case 4:
         return new HeadingBuilder();
      case 5:
         return defaultInstance;
      case 6:
         Parser result = parser;
         // Only the first caller to reach the locked recheck with null builds the parser; later
         // callers reuse it.
         if(result == null) {
            synchronized(Heading.class) {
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
