package com.google.android.libraries.wear.wcs.contract.notification.image;

/** Kinds of images that a notification may carry. */
public @interface NotificationImageType {

  /** The notification's small icon. */
  int SMALL_ICON = 0;

  /** The notification's large icon. */
  int LARGE_ICON = 1;

  /** The notification's big picture. */
  int BIG_PICTURE = 2;

  /** The notification's background image. */
  int BACKGROUND = 3;

  /** The icon of the app posting the notification. */
  int APP_ICON = 4;
}
