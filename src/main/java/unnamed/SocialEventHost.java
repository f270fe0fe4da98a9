/*
 * Protobuf lite message with three string fields and no nested messages. Its single default
 * instance is registered when the class loads. bT answers the runtime's numbered requests with the
 * field table, new instances, builders, the default instance and a parser that is created once and
 * reused.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

/**
 * The contact behind a social event's attendee: a title, a display name and an email address.
 */
public final class SocialEventHost extends GeneratedMessageLite implements MessageLiteOrBuilder {
   public static final SocialEventHost defaultInstance = new SocialEventHost();
   public String title;
   public String displayName;
   public String email;
   private static volatile Parser parser;

   static {
      // Clears the top bit of memoizedState on the shared default instance, then records that
      // instance as the class's default.
      defaultInstance.memoizedState &= Integer.MAX_VALUE;
      GeneratedMessageLite.defaultInstanceMap.put(SocialEventHost.class, defaultInstance);
   }

   /**
    * All three strings start as "", so any of them left unset reads as an empty string rather than
    * null.
    */
   private SocialEventHost() {
      this.title = "";
      this.displayName = "";
      this.email = "";
   }

   @Override
   public final Object bT(int method, Object arg) {
      // Requests are numbered from 1, so each is shifted before matching. For example, method 4
      // becomes case 3 and returns a new SocialEventHost. Methods 2 and 8, and any unknown number,
      // return null.
      switch(method - 1) {
      case 0:
         return Byte.valueOf((byte)1);
      case 1:
      case 7:
      default:
         return null;
      case 2:
         // The names title, displayName and email are in the order the description string lists
         // fields 1 to 3.
         Object[] objects = new Object[]{"title", "displayName", "email"};
         return new RawMessageInfo(defaultInstance, "\0\3\0\0\1\3\3\0\0\0\1\10\2\10\3\10", objects);
      case 3:
         return new SocialEventHost();
      case 4:
         return new GeneratedMessageLite.Builder(defaultInstance);
      case 5:
         return defaultInstance;
      case 6:
         Parser result = parser;
         // Double-checked locking on the volatile parser field: the value is read again inside the
         // synchronized block, so concurrent first calls end up sharing one parser.
         if(result == null) {
            synchronized(SocialEventHost.class) {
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
