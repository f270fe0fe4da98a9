package com.google.android.libraries.wear.wcs.contract.notification.hint;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Hints set by the host about which effects it has disabled. */
@Retention(RetentionPolicy.SOURCE)
public @interface NotificationHint {

  /** No effects are disabled. */
  int HINT_HOST_DISABLE_NONE = 0x0;

  /** The host has disabled all effects. */
  int HINT_HOST_DISABLE_EFFECTS = 0x1;

  /** The host has disabled notification effects. */
  int HINT_HOST_DISABLE_NOTIFICATION_EFFECTS = 0x2;

  /** The host has disabled call effects. */
  int HINT_HOST_DISABLE_CALL_EFFECTS = 0x4;

  /** The hints are not known. */
  int HINT_UNKNOWN = -1;
}
