/*
 * Holds what is needed to post iOS notifications: the stream client, the renderer and this
 * package's name. The client is checked for null at construction.
 */
package com.google.android.clockwork.wcs.ios.notification;

import com.google.android.clockwork.common.packagemanager.MyPackageName;
import com.google.android.clockwork.home.tmp.common.stream.client.StreamClient;
import com.google.common.base.Preconditions;

/**
 * Posts iOS notifications to the Android UI.
 */
public final class DefaultIosNotificationPoster {
  public final StreamClient streamClient;
  public final DefaultIosNotificationRenderer notificationRenderer;
  public final MyPackageName packageName;

  public DefaultIosNotificationPoster(StreamClient streamClient,
      DefaultIosNotificationRenderer notificationRenderer, MyPackageName packageName) {
    // A null client fails at once with NullPointerException; the renderer and package name are
    // stored without any check.
    Preconditions.checkNotNull(streamClient);
    this.streamClient = streamClient;
    this.notificationRenderer = notificationRenderer;
    this.packageName = packageName;
  }
}
