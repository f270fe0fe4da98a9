package com.google.android.libraries.wear.wcs.contract.notification;

import androidx.annotation.IntDef;

/** The type of the app that a notification belongs to. */
@IntDef(
    value = {
      MuteNotificationAppType.UNKNOWN, // 0
      MuteNotificationAppType.PHONE_PERSONAL, // 1
      MuteNotificationAppType.PHONE_WORK_PROFILE, // 2
      MuteNotificationAppType.WATCH // 3
    })
public @interface MuteNotificationAppType {
  // UNKNOWN is 0, the value Bundle.getInt returns for a missing key, so a type that was never
  // written reads back as UNKNOWN.
  int UNKNOWN = 0;
  int PHONE_PERSONAL = 1;
  int PHONE_WORK_PROFILE = 2;
  int WATCH = 3;
}
