/*
 * Three notification event kinds, each matched against a raw byte code by matches.
 */
package unnamed;

public enum NotificationEventType {
   NOTIFICATION_ADDED((byte)0),
   NOTIFICATION_MODIFIED((byte)1),
   NOTIFICATION_REMOVED((byte)2);

   private final byte code;

   NotificationEventType(int code) {
      this.code = (byte) code;
   }

   public final boolean matches(byte value) {
      return this.code == value;
   }
}
