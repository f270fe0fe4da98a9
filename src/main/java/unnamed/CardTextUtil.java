/*
 * Text helpers for cards: date formatting through DateUtils.formatDateRange with the first
 * configured locale and a given zone, a setter that hides empty text, and a choice swap. It also
 * holds the two keys that SimpleTextCardProvider.createTask uses.
 */
package unnamed;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.TextView;

import java.util.Date;
import java.util.Formatter;
import java.util.TimeZone;

public final class CardTextUtil {
  public static final CompanionUtil stateKey =
      CompanionUtil.newInstance();
  public static final CompanionUtil bundleKey =
      CompanionUtil.newInstance();

  @Deprecated
  public static String formatDateRange(
      Context context, Date startTime, Date endTime,
      TimeZone timezone, int distanceUnits) {
    long startMillis = startTime.getTime();
    long endMillis = endTime.getTime();
    // A fresh Formatter is built on each call, using the first locale of the resources'
    // configuration; 32 is only the initial buffer size.
    Formatter formatter = new Formatter(
        new StringBuilder(32), context.getResources().getConfiguration().getLocales().get(0));
    String zoneId = timezone.getID();
    return DateUtils.formatDateRange(
        context, formatter, startMillis, endMillis, distanceUnits, zoneId).toString();
  }

  @Deprecated
  public static String formatDateAndTime(
      Context context, Date dateTime, TimeZone timezone) {
    // Passing the same instant as both start and end formats a single point in time rather than a
    // range.
    return formatDateRange(context, dateTime, dateTime, timezone, 524304);
  }

  @Deprecated
  public static String formatDateAndTimeAbbrev(
      Context context, Date date, TimeZone timezone) {
    return formatDateRange(context, date, date, timezone,
        DateUtils.FORMAT_ABBREV_ALL | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME);
  }

  @Deprecated
  public static String formatTimeOnly(
      Context context, Date time, TimeZone timezone) {
    return formatDateRange(context, time, time, timezone, DateUtils.FORMAT_SHOW_TIME);
  }

  public static void setTextOrHide(TextView view, CharSequence text) {
    view.setText(text);
    // text must not be null, since its length is read; an empty string hides the view with GONE.
    view.setVisibility((text.length() == 0) ? View.GONE : View.VISIBLE);
  }

  /**
   * Maps 1 to 2 and every other value to 1, so 2 gives 1 and 0 gives 1.
   */
  public static int invertChoice(int choice) {
    if (choice == 1) {
      return 2;
    }
    return 1;
  }
}
