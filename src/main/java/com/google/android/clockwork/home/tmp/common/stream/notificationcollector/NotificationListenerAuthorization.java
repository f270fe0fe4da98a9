/*
 * Holds the Context it is constructed with; loading the class asks Settings.Secure for the URI of
 * the enabled_notification_listeners setting.
 */
package com.google.android.clockwork.home.tmp.common.stream.notificationcollector;

import android.content.Context;
import android.provider.Settings;

import java.util.HashSet;

public final class NotificationListenerAuthorization {
  public final Context context;

  // Resolves the settings URI of the enabled notification listeners.
  static {
    Settings.Secure.getUriFor("enabled_notification_listeners");
  }

  public NotificationListenerAuthorization(Context context) {
    new HashSet();
    this.context = context;
  }
}
