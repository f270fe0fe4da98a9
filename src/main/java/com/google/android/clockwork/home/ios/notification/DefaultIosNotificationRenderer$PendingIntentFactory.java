package com.google.android.clockwork.home.ios.notification;

import android.content.Context;

/**
 * Holds the context used to create broadcast pending intents for rendered notifications.
 */
public final class DefaultIosNotificationRenderer$PendingIntentFactory {
  /**
   * Context passed to PendingIntent.getBroadcast for each item's delete intent.
   */
  public final Context context;

  public DefaultIosNotificationRenderer$PendingIntentFactory(Context context) {
    this.context = context;
  }
}
