package com.google.android.clockwork.wcs.ios.notification;

import android.text.TextUtils;

public final class NotificationContentRenderer {
  /** Appends a newline to the given string if its nonempty */
  public static final String stringPlusNewlineIfNonempty(String s) {
    // Null and "" both return "", so an empty part adds no blank line.
    return TextUtils.isEmpty(s) ? "" : s + "\n";
  }
}
