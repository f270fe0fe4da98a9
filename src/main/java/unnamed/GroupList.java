/*
 * Describes a protobuf-lite message whose only field, entries, is a repeated list of Label3
 * messages. A default instance is built and registered when the class loads. bT maps request
 * numbers to message info, new GroupList objects, GroupListBuilder objects, that default, or a
 * parser created once.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtobufArrayList;
import com.google.protobuf.RawMessageInfo;

public final class GroupList extends GeneratedMessageLite implements MessageLiteOrBuilder {
   public static final GroupList defaultInstance = new GroupList();
   public Internal.ProtobufList entries;
   private static volatile Parser parser;

   static {
      // Static initialization follows text order, so defaultInstance exists here. Its top
      // memoizedSerializedSize bit is cleared before it goes into defaultInstanceMap.
      defaultInstance.memoizedSerializedSize &= Integer.MAX_VALUE;
      GeneratedMessageLite.defaultInstanceMap.put(GroupList.class, defaultInstance);
   }

   private GroupList() {
      this.entries = ProtobufArrayList.EMPTY_LIST;
   }

   @Override
   public final Object bT(int method, Object arg) {
      // Request minus one picks the case. For example, 4 gives case 3 and a new empty GroupList; 2
      // and 8 return null.
      switch(method - 1) {
      case 0:
         return Byte.valueOf((byte)1);
      case 1:
      case 7:
      default:
         return null;
      case 2:
         Object[] objects = new Object[]{"entries", Label3.class};
         return new RawMessageInfo(defaultInstance, "\0\1\0\0\1\1\1\0\1\0\1\33", objects);
      case 3:
         return new GroupList();
      case 4:
         return new GroupListBuilder();
      case 5:
         return defaultInstance;
      case 6:
         Parser result = parser;
         // Double-checked creation: the second null check under the lock keeps the parser a single
         // object.
         if(result == null) {
            synchronized(GroupList.class) {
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
