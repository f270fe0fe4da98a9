/*
 * Describes a protobuf-lite message with a single string field named code. A default instance is
 * built and registered at class load. bT maps request numbers to message info, new Code objects,
 * CodeBuilder objects, the default, or one shared parser.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class Code extends GeneratedMessageLite implements MessageLiteOrBuilder {
   public static final Code defaultInstance = new Code();
   public String code;
   public static volatile Parser parser;

   static {
      // Runs after defaultInstance is assigned. It clears that instance's top
      // memoizedSerializedSize bit and registers it under Code.class.
      defaultInstance.memoizedSerializedSize &= Integer.MAX_VALUE;
      GeneratedMessageLite.defaultInstanceMap.put(Code.class, defaultInstance);
   }

   public Code() {
      this.code = "";
   }

   @Override
   public final Object bT(int method, Object arg) {
      // The case is the request minus one. For example, 5 gives case 4 and a new CodeBuilder; 2
      // and 8 return null.
      switch(method - 1) {
      case 0:
         return Byte.valueOf((byte)1);
      case 1:
      case 7:
      default:
         return null;
      case 2:
         Object[] objects = new Object[]{"code"};
         return new RawMessageInfo(defaultInstance, "\0\1\0\0\1\1\1\0\0\0\1\10", objects);
      case 3:
         return new Code();
      case 4:
         return new CodeBuilder();
      case 5:
         return defaultInstance;
      case 6:
         Parser result = parser;
         // The parser is built at most once; the second check inside the lock covers threads that
         // both saw null.
         if(result == null) {
            synchronized(Code.class) {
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
