/*
 * Describes a protobuf-lite message whose one field, records, is a repeated list of Entry2
 * messages. A single default instance is created and registered when the class loads. bT, which
 * overrides a GeneratedMessageLite method, maps a request number to a result: message info, a new
 * instance, a BatchListBuilder, the shared default, or one lazily built parser.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtobufArrayList;
import com.google.protobuf.RawMessageInfo;

public final class BatchList extends GeneratedMessageLite implements MessageLiteOrBuilder {
   public static final BatchList defaultInstance = new BatchList();
   public Internal.ProtobufList records;
   private static volatile Parser parser;

   static {
      // Static initializers run in text order, so defaultInstance already exists here. Its top bit
      // of memoizedSerializedSize is cleared before it is registered under BatchList.class.
      defaultInstance.memoizedSerializedSize &= Integer.MAX_VALUE;
      GeneratedMessageLite.defaultInstanceMap.put(BatchList.class, defaultInstance);
   }

   private BatchList() {
      this.records = ProtobufArrayList.EMPTY_LIST;
   }

   @Override
   public final Object bT(int method, Object arg) {
      // The case is the request number minus one. For example, 3 lands on case 2 and returns
      // message info, while 2, 8 and unlisted numbers return null.
      switch(method - 1) {
      case 0:
         return Byte.valueOf((byte)1);
      case 1:
      case 7:
      default:
         return null;
      case 2:
         Object[] objects = new Object[]{"records", Entry2.class};
         return new RawMessageInfo(defaultInstance, "\0\1\0\0\1\1\1\0\1\0\1\33", objects);
      case 3:
         return new BatchList();
      case 4:
         return new BatchListBuilder();
      case 5:
         return defaultInstance;
      case 6:
         Parser result = parser;
         // The second null check under the class lock stops two threads that both saw null from
         // each building a parser.
         if(result == null) {
            synchronized(BatchList.class) {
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
