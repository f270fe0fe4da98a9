/*
 * Describes a protobuf-lite message whose only field, sections, is a repeated list of Section
 * messages. A default instance is built and registered when the class loads. bT maps request
 * numbers to message info, new SectionList objects, SectionListBuilder objects, that default, or
 * one shared parser.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;
import com.google.protobuf.Internal;
import com.google.protobuf.ProtobufArrayList;

public final class SectionList extends GeneratedMessageLite implements MessageLiteOrBuilder {
   public static final SectionList defaultInstance = new SectionList();
   public Internal.ProtobufList sections;
   private static volatile Parser parser;

   static {
      // defaultInstance is set before this block runs. Its memoizedState top bit is cleared and it
      // is stored under SectionList.class.
      defaultInstance.memoizedState &= Integer.MAX_VALUE;
      GeneratedMessageLite.defaultInstanceMap.put(SectionList.class, defaultInstance);
   }

   private SectionList() {
      this.sections = ProtobufArrayList.EMPTY_LIST;
   }

   @Override
   public final Object bT(int method, Object arg) {
      // The case is the request minus one. For example, 5 gives case 4 and a new
      // SectionListBuilder; 2 and 8 return null.
      switch(method - 1) {
      case 0:
         return Byte.valueOf((byte)1);
      case 1:
      case 7:
      default:
         return null;
      case 2:
         Object[] objects = new Object[]{"sections", Section.class};
         return new RawMessageInfo(defaultInstance, "\0\1\0\0\1\1\1\0\1\0\1\33", objects);
      case 3:
         return new SectionList();
      case 4:
         return new SectionListBuilder();
      case 5:
         return defaultInstance;
      case 6:
         Parser result = parser;
         // The recheck under the class lock stops a racing second thread from building another
         // parser.
         if(result == null) {
            synchronized(SectionList.class) {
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
