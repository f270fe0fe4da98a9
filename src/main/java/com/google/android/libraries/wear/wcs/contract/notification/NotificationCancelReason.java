package com.google.android.libraries.wear.wcs.contract.notification;

import androidx.annotation.IntDef;

/**
 * IntDef only lets lint check that an int argument or return value is one of these constants;
 * nothing is checked at runtime. Values run from 1 to 19, then 21 and 22, and no constant uses 0
 * or 20, so an int with either value matches none of them. A new reason needs both a constant
 * below and an entry in this list, or lint will flag its use.
 */
@IntDef(
    value = {
      NotificationCancelReason.REASON_CLICK,
      NotificationCancelReason.REASON_CANCEL,
      NotificationCancelReason.REASON_CANCEL_ALL,
      NotificationCancelReason.REASON_ERROR,
      NotificationCancelReason.REASON_PACKAGE_CHANGED,
      NotificationCancelReason.REASON_USER_STOPPED,
      NotificationCancelReason.REASON_PACKAGE_BANNED,
      NotificationCancelReason.REASON_APP_CANCEL,
      NotificationCancelReason.REASON_APP_CANCEL_ALL,
      NotificationCancelReason.REASON_LISTENER_CANCEL,
      NotificationCancelReason.REASON_LISTENER_CANCEL_ALL,
      NotificationCancelReason.REASON_GROUP_SUMMARY_CANCELED,
      NotificationCancelReason.REASON_GROUP_OPTIMIZATION,
      NotificationCancelReason.REASON_PACKAGE_SUSPENDED,
      NotificationCancelReason.REASON_PROFILE_TURNED_OFF,
      NotificationCancelReason.REASON_UNAUTOBUNDLED,
      NotificationCancelReason.REASON_CHANNEL_BANNED,
      NotificationCancelReason.REASON_SNOOZED,
      NotificationCancelReason.REASON_TIMEOUT,
      NotificationCancelReason.REASON_CANCEL_GROUP,
      NotificationCancelReason.REASON_CANCEL_BY_TEST
    })
/** List of reason for a notification being cancelled. */
public @interface NotificationCancelReason {

  /** The user clicked the notification. */
  int REASON_CLICK = 1;

  /** The user dismissed the notification. */
  int REASON_CANCEL = 2;

  /** The user dismissed all notifications. */
  int REASON_CANCEL_ALL = 3;

  /** Something went wrong, so the notification was cancelled. */
  int REASON_ERROR = 4;

  /** The package that owns this notification was changed, so all notifications were removed. */
  int REASON_PACKAGE_CHANGED = 5;

  /** The user has stopped the package. */
  int REASON_USER_STOPPED = 6;

  /** The package has been banned from posting notifications. */
  int REASON_PACKAGE_BANNED = 7;

  /** The app cancelled the notification. */
  int REASON_APP_CANCEL = 8;

  /** The app cancelled all notifications. */
  int REASON_APP_CANCEL_ALL = 9;

  /** The listening service cancelled the notification. */
  int REASON_LISTENER_CANCEL = 10;

  /** The listening service cancelled all notifications. */
  int REASON_LISTENER_CANCEL_ALL = 11;

  /** The related group summary was cancelled. */
  int REASON_GROUP_SUMMARY_CANCELED = 12;

  /** The notification was cancelled by the status bar as a result of child notification grouping. */
  int REASON_GROUP_OPTIMIZATION = 13;

  /** The notification was cancelled because it became suspended. */
  int REASON_PACKAGE_SUSPENDED = 14;

  /** The user has turned off the related profile. */
  int REASON_PROFILE_TURNED_OFF = 15;

  /**
   * The notification was cancelled because assistant decided to unbundle the given notification
   */
  int REASON_UNAUTOBUNDLED = 16;

  /** The notification's channel or group was banned or deleted. */
  int REASON_CHANNEL_BANNED = 17;

  /** The notification was snoozed. */
  int REASON_SNOOZED = 18;

  /** The notification was timed out. */
  int REASON_TIMEOUT = 19;

  /** The notification's channel group was deleted. */
  int REASON_CANCEL_GROUP = 21;

  /** The notification has been cancelled by a test. */
  int REASON_CANCEL_BY_TEST = 22;
}
