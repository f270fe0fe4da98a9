package com.google.android.apps.wearable.mutedapps;

import android.text.TextUtils;
import android.util.Log;

import com.google.android.clockwork.host.GKeys;

/**
 * A synchronized set of package names for from the flag calendar_app_package_list.  It will use
 * the ',' string as a delimiter to parse if there are multiple package names.
 */
public final class CalendarAppPackageSet {
  private final static String TAG = "CalendarAppPackageSet";
  /**
   * Guards the cached flag string and the parsed array together, so a reader never sees one
   * updated without the other.
   */
  public final Object mLock = new Object();
  public String[] mCalendarAppPackages = new String[0];
  public String mCachedCalendarAppString;

  /**
   * Given a {@code packageName}.
   *
   * @return true if the Set of app packages contains {@code packageName}.
   */
  public boolean contains(String packageName) {
    synchronized (mLock) {
      // The flag is read again on every call. It is only split again when its text differs from
      // the cached copy.
      String calendarAppString =
          (String) GKeys.CALENDAR_APP_PACKAGE_LIST.retrieve();
      if (mCachedCalendarAppString == null
          || !mCachedCalendarAppString.equals(calendarAppString)) {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
          Log.d(TAG, "setting calendar app package list: " + calendarAppString);
        }
        if (calendarAppString != null) {
          // Entries are not trimmed. For example, "a, b" gives "a" and " b", so "b" does not
          // match.
          mCalendarAppPackages = TextUtils.split(calendarAppString, ",");
        } else {
          mCalendarAppPackages = new String[0];
        }
        mCachedCalendarAppString = calendarAppString;
      }

      for (String calendarAppPackage : mCalendarAppPackages) {
        if (packageName.equals(calendarAppPackage)) {
          return true;
        }
      }
    }

    return false;
  }
}
