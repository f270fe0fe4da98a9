/*
 * Reminder operations a backend exposes. Each one takes the Messenger that receives its result.
 */
package unnamed;

import android.os.Messenger;

public interface ReminderRpc {
   void archiveReminder(Messenger replyTo, String reminderId);

   void getReminders(Messenger replyTo, byte[] minDataVersions);

   void openCompanion(Messenger replyTo);

   void openGsa(Messenger replyTo);

   void snoozeReminder(Messenger replyTo, String reminderId);
}
