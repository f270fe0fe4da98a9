package com.google.android.libraries.wear.wcs.contract.notification;

import unnamed.LogUtil;

/** Android WCS filtering reasons. */
public enum FilterReason {
  /** Not filtered. */
  NOT_FILTERED(0),
  /** Filtered due to emptiness of the notification. */
  EMPTY_NOTIFICATION(1),

  /** Filtered due to muted app. */
  MUTED(2),

  NON_RETAIL(3),

  /** Filtered due to clockwork foreground service. */
  CLOCKWORK_FOREGROUND_SERVICE(4),

  /** Filtered due to legacy gmail undo. */
  LEGACY_GMAIL_UNDO(5),

  /** Filtered due to media style notification with media control activity enabled. */
  MEDIA_STYLE_WITH_MEDIA_CONTROL_ACTIVITY_ENABLED(6),

  /** Filtered because the media style notification is associated with a bridged media session. */
  MEDIA_STYLE_FOR_BRIDGED_SESSION(7),

  /** Filtered due to invalid WearableExtender. */
  INVALID_WEARABLE_EXTENDER(8),

  /** Filtered because the missed call notification Watch app is twinned. */
  MISSED_CALL_APP_TWINNED(9),

  /** Filtered because the missed call notification Watch app is phone call capable. */
  MISSED_CALL_APP_PHONE_CALL_CAPABLE(10),

  /** Filtered because the sms app is twinned. */
  SMS_APP_TWINNED(11),

  /** Filtered because an empty settings notification. */
  EMPTY_SETTINGS_NOTIFICATION(12),

  FRAMEWORKS_FOREGROUND_NOTIFICATION(13),

  HOME_OVER_OTHER_APPS_NOTIFICATION(14),

  /** Filtered because notification matches managed dismissal. */
  MATCHES_MANAGED_DISMISSAL(15),

  ONGOING_ACTIVITY_TYPE(16);

  /**
   * A stable code kept separate from Enum.ordinal(). from() maps codes back case by case, so
   * declaration order does not matter, but these numbers must not change.
   */
  private final int ordinal;

  /**
   * Maps a stored code back to its constant. An unknown code such as 17 or -1 is logged and
   * treated as NOT_FILTERED rather than throwing.
   */
  public static FilterReason from(int ordinal) {
    // A new constant also needs its own case here, or its code reads back as NOT_FILTERED.
    switch(ordinal) {
      case 1:
        return FilterReason.EMPTY_NOTIFICATION;
      case 2:
        return FilterReason.MUTED;
      case 3:
        return FilterReason.NON_RETAIL;
      case 4:
        return FilterReason.CLOCKWORK_FOREGROUND_SERVICE;
      case 5:
        return FilterReason.LEGACY_GMAIL_UNDO;
      case 6:
        return FilterReason.MEDIA_STYLE_WITH_MEDIA_CONTROL_ACTIVITY_ENABLED;
      case 7:
        return FilterReason.MEDIA_STYLE_FOR_BRIDGED_SESSION;
      case 8:
        return FilterReason.INVALID_WEARABLE_EXTENDER;
      case 9:
        return FilterReason.MISSED_CALL_APP_TWINNED;
      case 10:
        return FilterReason.MISSED_CALL_APP_PHONE_CALL_CAPABLE;
      case 11:
        return FilterReason.SMS_APP_TWINNED;
      case 12:
        return FilterReason.EMPTY_SETTINGS_NOTIFICATION;
      case 13:
        return FilterReason.FRAMEWORKS_FOREGROUND_NOTIFICATION;
      case 14:
        return FilterReason.HOME_OVER_OTHER_APPS_NOTIFICATION;
      case 15:
        return FilterReason.MATCHES_MANAGED_DISMISSAL;
      case 16:
        return FilterReason.ONGOING_ACTIVITY_TYPE;
      case 0:
        return FilterReason.NOT_FILTERED;
      default:
        LogUtil.warn(
            TAG,
            "Unsupported ["
                + ordinal
                + "] ordinal, fallback to not filtered");
        return FilterReason.NOT_FILTERED;
    }
  }

  public int getOrdinal() {
    return ordinal;
  }

  private FilterReason(int ordinal) {
    this.ordinal = ordinal;
  }

  /**
   * This is a compile-time constant, so from() can use it even though it is declared after the
   * constants.
   */
  private static final String TAG = "FilterReason";
}
