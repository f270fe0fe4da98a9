/*
 * Turns a TaggedComponent record into one line of the form "time: [tag] component". formatRecord
 * reuses one Date and one SimpleDateFormat per instance and resets the Date on each call, so calls
 * on the same instance must not overlap across threads.
 */
package unnamed;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.Locale;

public final class LogEntryFormatter {
   public int count;
   public final ElapsedTimes clock;
   public final Date date = new Date();
   public final SimpleDateFormat dateFormat;
   public final LinkedList entries = new LinkedList();
   public final long startTime;

   public LogEntryFormatter(ElapsedTimes clock) {
      Locale locale = Locale.US;
      // Locale.US keeps month and digit output fixed regardless of the device locale. The pattern
      // puts two spaces between date and time.
      SimpleDateFormat format = new SimpleDateFormat("MM-dd  HH:mm:ss.SSS", locale);
      this.dateFormat = format;
      this.clock = clock;
      long createdAt = clock.getCreatedAt();
      this.startTime = createdAt;
   }

   public final String formatRecord(TaggedComponent record) {
      this.date.setTime(record.timestamp);
      Object tag = record.tag;
      SimpleDateFormat format = this.dateFormat;
      Date date = this.date;
      String time = format.format(date);
      // A null or empty tag prints as "unknown". The tag must be a CharSequence for the check and
      // a String for the append, or a cast throws.
      Object shownTag = TextUtils.isEmpty((CharSequence) tag) ? "unknown" : tag;
      StringBuilder builder = new StringBuilder();
      builder.append(time);
      String tagStart = ": [";
      builder.append(tagStart);
      builder.append((String) shownTag);
      String tagEnd = "] ";
      builder.append(tagEnd);
      // For example, tag "Net" and component "up" give "<formatted time>: [Net] up".
      builder.append((String) record.component);
      return builder.toString();
   }
}
