package com.google.android.clockwork.wcs.ios.notification;

import android.content.res.Resources;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Converts ANCS [de]serialized [Ios]NotificationRecord objects to WCS NotificationRecord
 * objects.
 */
public final class DefaultIosNotificationRecordConverter {

  public final Resources resources;

  public DefaultIosNotificationRecordConverter(Resources resources) {
    this.resources = resources;
  }

  /** Removes WORD JOINER characters (U+2060). */
  public static String stripWordJoinerCharacters(String message) {
    // Removes every occurrence. A null message throws NullPointerException.
    return message.replace("\u2060", "");
  }

  /**
   * Converts the given date time string, read in the default time zone, to milliseconds.
   *
   * @param dateTimeString iOS-encoded date time text string
   * @return Milliseconds since the epoch, or -1 if the provided date time string cannot be parsed
   */
  public static long dateTimeToMillisSinceEpoch(String dateTimeString) {
    // A new formatter is created per call because SimpleDateFormat instances are not thread-safe.
    // Parsing is lenient, and text after the seconds field is ignored.
    SimpleDateFormat simpleDateFormat =  new SimpleDateFormat("yyyyMMdd'T'HHmmss", Locale.US);
    try {
      return simpleDateFormat.parse(dateTimeString).getTime();
    } catch (ParseException e) {
      return -1;
    }
  }

}
