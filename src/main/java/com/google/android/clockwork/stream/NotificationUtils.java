package com.google.android.clockwork.stream;

import android.app.Notification;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

public final class NotificationUtils {
  private static final String TAG = "NotificationUtils";

  public static CharSequence getNotificationBigText(Notification n) {
    final Bundle extras = NotificationCompat.getExtras(n);
    return extras.getCharSequence(Notification.EXTRA_BIG_TEXT);
  }

  /** Return EXTRA_BIG_TEXT if available, and EXTRA_TEXT otherwise */
  public static CharSequence getNotificationContentTextPreferBig(Notification n) {
    final CharSequence big = getNotificationBigText(n);
    if (big != null) {
      return big;
    }
    final Bundle extras = NotificationCompat.getExtras(n);
    return extras.getCharSequence(Notification.EXTRA_TEXT);
  }

  /**
   * Gets the label of the locally installed application with the given package name, or the
   * package name itself if no label can be found.
   */
  public static String getLocalAppName(Context context, String packageName) {
    PackageManager packageManager = context.getPackageManager();
    try {
      ApplicationInfo info =
          packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
      // Returns the package name when lookup fails or yields no label.
      CharSequence label = packageManager.getApplicationLabel(info);
      if (label != null) {
        return label.toString();
      }
    } catch (PackageManager.NameNotFoundException e) {
      Log.e(TAG, "Couldn't find app name for " + packageName, e);
    }

    return packageName;
  }

  /** The notification's accent color, as the notification API reports it from Lollipop on. */
  public static int getNotificationColor(Notification notification) {
    return notification.color;
  }

  public static boolean isMediaStyle(Notification notification) {
    final Bundle extras = NotificationCompat.getExtras(notification);
    // MediaStyle is recognised by the template class name stored in the extras. A missing bundle
    // or template counts as not media.
    return (extras != null)
        && ("android.app.Notification$MediaStyle".equals(
            extras.getString(NotificationCompat.EXTRA_TEMPLATE)));
  }
}
