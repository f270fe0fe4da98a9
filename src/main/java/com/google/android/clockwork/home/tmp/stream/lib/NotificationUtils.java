package com.google.android.clockwork.home.tmp.stream.lib;

import android.app.Notification;
import android.os.Build;
import android.os.Bundle;

import androidx.wear.ongoing.SerializationHelper;

/**
 * Utility methods used in the Stream.
 */
public final class NotificationUtils {
   /**
    * Returns the content text, preferring the big text when it is present.
    */
   public static CharSequence getNotificationContentTextPreferBig(Notification notification) {
      // Falls back to the plain text extra only when the big text extra is absent; the result can
      // still be null.
      CharSequence extra_text = notification.extras.getCharSequence("android.bigText");
      return extra_text != null ? extra_text : notification.extras.getCharSequence("android.text");
   }

   /**
    * Returns true if notification style is MediaStyle notification.
    */
   public static boolean isMediaStyle(Notification notification) {
      Bundle extras = notification.extras;
      // Null extras count as not media style; the template is matched by its full class name
      // string.
      return extras != null && "android.app.Notification$MediaStyle".equals(extras.getString("android.template"));
   }

   /**
    * Returns true if the given notification is using the Wear SDK for ongoing activities.
    */
   public static boolean isOngoingActivityStyle(Notification notification) {
      // Always false below API 30, and SerializationHelper is then not called.
      return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && SerializationHelper.hasOngoingActivity(notification);
   }
}
