package com.google.android.clockwork.home.complications.providers;

import android.graphics.drawable.Icon;

/**
 * Interface for retrieving data that can be used to build top notification data complication.
 */
interface TopNotificationDataGetter {

  /** Returns whether a notification is currently available. */
  boolean hasNotification();

  /** Returns the icon of the top notification source. */
  Icon getNotificationIcon();

  /** Returns the message shown in the notification. */
  String getNotificationText();
}
