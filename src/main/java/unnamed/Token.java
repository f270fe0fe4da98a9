/*
 * Describes a protobuf-lite message with one string field, title. A default instance is created
 * and registered at class load. bT answers numbered requests with message info, new Token objects,
 * TokenBuilder objects, that default, or a parser created once.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class Token extends GeneratedMessageLite implements MessageLiteOrBuilder {
   public static final Token defaultInstance = new Token();
   public String title;
   private static volatile Parser parser;

   static {
      // Clears the top memoizedState bit on the already assigned default instance, then registers
      // it under Token.class.
      defaultInstance.memoizedState &= Integer.MAX_VALUE;
      GeneratedMessageLite.defaultInstanceMap.put(Token.class, defaultInstance);
   }

   private Token() {
      // title starts empty, so a fresh Token never holds null there.
      this.title = "";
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
         Object[] objects = new Object[]{"title"};
         return new RawMessageInfo(defaultInstance, "\0\1\0\0\1\1\1\0\0\0\1\10", objects);
      case 3:
         return new Token();
      case 4:
         return new TokenBuilder();
      case 5:
         return defaultInstance;
      case 6:
         Parser result = parser;
         // Double-checked creation: the locked recheck keeps a single parser even when first calls
         // race.
         if(result == null) {
            synchronized(Token.class) {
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
