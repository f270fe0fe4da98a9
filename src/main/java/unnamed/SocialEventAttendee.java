/*
 * Protobuf lite message holding one string and one nested message. Its default instance is
 * registered when the class loads. bT serves the runtime by request number: the field table naming
 * name and host, fresh instances, builders, the default instance and a lazily created parser.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

/**
 * One attendee of a social event (an element of Section.attendees): its name and its contact
 * (unset reads as null).
 */
public final class SocialEventAttendee extends GeneratedMessageLite implements MessageLiteOrBuilder {
   public static final SocialEventAttendee defaultInstance = new SocialEventAttendee();
   public String name;
   public SocialEventHost host;
   private static volatile Parser parser;

   static {
      // The top bit of the default instance's memoizedState is cleared before the instance goes
      // into the runtime's default map.
      defaultInstance.memoizedState &= Integer.MAX_VALUE;
      GeneratedMessageLite.defaultInstanceMap.put(SocialEventAttendee.class, defaultInstance);
   }

   /**
    * Only name needs a start value. It is set to "", so a fresh or parsed attendee without a name
    * never reads null.
    */
   private SocialEventAttendee() {
      this.name = "";
   }

   @Override
   public final Object bT(int method, Object arg) {
      // The one-based request is shifted down before matching. For example, method 6 becomes case
      // 5 and returns defaultInstance. Methods 2 and 8, and numbers outside 1 to 8, return null.
      switch(method - 1) {
      case 0:
         return Byte.valueOf((byte)1);
      case 1:
      case 7:
      default:
         return null;
      case 2:
         Object[] objects = new Object[]{"name", "host"};
         // The field names are listed in the same order as the table's field entries: name first,
         // then host.
         return new RawMessageInfo(defaultInstance, "\0\2\0\0\1\2\2\0\0\0\1\10\2\11", objects);
      case 3:
         return new SocialEventAttendee();
      case 4:
         return new GeneratedMessageLite.Builder(defaultInstance);
      case 5:
         return defaultInstance;
      case 6:
         Parser result = parser;
         // The first check avoids the lock once a parser exists. The second check, made under the
         // class lock, keeps a thread that waited from replacing a parser another thread already
         // stored.
         if(result == null) {
            synchronized(SocialEventAttendee.class) {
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
