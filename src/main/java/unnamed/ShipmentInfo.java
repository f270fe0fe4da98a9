/*
 * Protobuf lite message with a nested tag message and two strings. One default instance is built
 * and registered when the class loads. bT answers the protobuf runtime's requests by number: the
 * field table, new instances, builders, the default instance and a parser that is created lazily
 * and then shared.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

/** The place part of a Section: its title, its tag (the place text) and a note. */
public final class ShipmentInfo extends GeneratedMessageLite implements MessageLiteOrBuilder {
   public static final ShipmentInfo defaultInstance = new ShipmentInfo();
   public Tag2 tag;
   public String note;
   public String title;
   private static volatile Parser parser;

   static {
      // Clears the top bit of the default instance's memoizedState before registering it as the
      // class's default in the runtime's map.
      defaultInstance.memoizedState &= Integer.MAX_VALUE;
      GeneratedMessageLite.defaultInstanceMap.put(ShipmentInfo.class, defaultInstance);
   }

   /**
    * Both strings start empty, so an unset note or title reads as "" rather than null; tag stays
    * null until it is set.
    */
   private ShipmentInfo() {
      this.note = "";
      this.title = "";
   }

   @Override
   public final Object bT(int method, Object arg) {
      // Requests are one-based. For example, method 3 gives case 2 and returns the field table.
      // Methods 2 and 8, and any number outside 1 to 8, give null.
      switch(method - 1) {
      case 0:
         return Byte.valueOf((byte)1);
      case 1:
      case 7:
      default:
         return null;
      case 2:
         Object[] objects = new Object[]{"tag", "note", "title"};
         return new RawMessageInfo(defaultInstance, "\0\3\0\0\1\3\3\0\0\0\1\11\2\10\3\10", objects);
      case 3:
         return new ShipmentInfo();
      case 4:
         return new GeneratedMessageLite.Builder(defaultInstance);
      case 5:
         return defaultInstance;
      case 6:
         Parser result = parser;
         // Double-checked creation: the volatile field is read again under the class lock, so
         // threads that race here still store and return one parser.
         if(result == null) {
            synchronized(ShipmentInfo.class) {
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
