package com.google.android.clockwork.wcs.api.hun;

/** Status codes used by the HeadsUpNotification remote API. */
public @interface HeadsUpNotificationApiStatusCode {
  // Success code
  public static final int SUCCESS = 0;
  // Error codes
  public static final int FAILURE = 1;
}
