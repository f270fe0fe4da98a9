/*
 * Carries one event as a protobuf lite message: an item, a title, an all-day flag, a shipment, a
 * label group, and two repeated lists, each with a presence flag. bT answers the library's
 * requests for the schema, instances, a builder, the default and the parser, and each answer is
 * tied to the single defaultInstance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtobufArrayList;
import com.google.protobuf.RawMessageInfo;

/** One social event of a SectionList: its item (time and zone), title, place, attendees and attachments. */
public final class Section extends GeneratedMessageLite implements MessageLiteOrBuilder {
   public static final Section defaultInstance = new Section();
   /**
    * item, shipment and labelGroup stay null until they are set, because the constructor gives
    * starting values only to the string and the lists.
    */
   public Item item;
   public String title;
   public boolean allDay;
   public ShipmentInfo shipment;
   public GroupList labelGroup;
   public boolean hasAttendees;
   public Internal.ProtobufList attendees;
   public boolean hasAttachments;
   public Internal.ProtobufList attachments;
   private static volatile Parser parser;

   static {
      defaultInstance.memoizedState &= Integer.MAX_VALUE;
      GeneratedMessageLite.defaultInstanceMap.put(Section.class, defaultInstance);
   }

   /**
    * An unset title and unset lists read as empty rather than null, and the shared empty list
    * stands in for both lists until they get elements.
    */
   private Section() {
      this.title = "";
      this.attendees = ProtobufArrayList.EMPTY_LIST;
      this.attachments = ProtobufArrayList.EMPTY_LIST;
   }

   @Override
   public final Object bT(int method, Object arg) {
      // Codes are shifted down by one, so code 3 builds the schema and code 7 returns the parser.
      // Codes 2 and 8 return null.
      switch(method - 1) {
      case 0:
         return Byte.valueOf((byte)1);
      case 1:
      case 7:
      default:
         return null;
      case 2:
         // Each repeated message field is followed by the class of its elements, which makes this
         // array longer than the number of fields.
         Object[] objects = new Object[]{"item", "title", "allDay", "shipment", "labelGroup", "hasAttendees", "attendees", SocialEventAttendee.class, "hasAttachments", "attachments", SectionItem.class};
         return new RawMessageInfo(defaultInstance, "\0\11\0\0\1\11\11\0\2\0\1\11\2\10\3\7\4\11\5\11\6\7\7\33\10\7\11\33", objects);
      case 3:
         return new Section();
      case 4:
         return new GeneratedMessageLite.Builder(defaultInstance);
      case 5:
         return defaultInstance;
      case 6:
         // Creates one parser lazily and then reuses it. The second read inside the lock stops a
         // racing thread from replacing a parser that is already stored.
         Parser result = parser;
         if(result == null) {
            synchronized(Section.class) {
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
