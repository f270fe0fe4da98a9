package com.google.android.clockwork.common.notification.api;

import android.net.Uri;

import com.google.android.clockwork.host.WearableHostUtil;

/**
 * Various API values for notification bridging.
 */
public final class NotificationBridgingApi {
  /** Uri prefix of the bridger data items. */
  public static final Uri DATA_ITEM_URI_PREFIX =
      new Uri.Builder().scheme("wear").path("/bridger/").build();

  /** Data item path for remote dismissal items. */
  private static final String REMOTE_DISMISSAL_DATA_ITEM =
      WearableHostUtil.pathWithFeature("remote_dismissal", "/items");
}
