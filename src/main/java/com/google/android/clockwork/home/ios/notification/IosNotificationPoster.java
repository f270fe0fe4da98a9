/*
 * Turns a notification record into a stream item through the injected renderer and posts it to the
 * stream client; all three collaborators are required and are checked for null at construction.
 */
package com.google.android.clockwork.home.ios.notification;

import com.google.android.clockwork.common.packagemanager.MyPackageName;
import com.google.android.clockwork.common.stream.StreamItemDataImpl$Builder;
import com.google.android.clockwork.stream.StreamClient;

import com.google.common.base.Preconditions;

/** Builds stream items and posts them to the stream. */
public final class IosNotificationPoster {
  private final IosNotificationRenderer notificationRenderer;
  public final StreamClient streamClient;
  public final MyPackageName packageName;

  public IosNotificationPoster(StreamClient streamClient, IosNotificationRenderer iosNotificationRenderer, MyPackageName myPackageName) {
    this.streamClient = (StreamClient) Preconditions.checkNotNull(streamClient);
    this.notificationRenderer = (IosNotificationRenderer) Preconditions.checkNotNull(iosNotificationRenderer);
    this.packageName = (MyPackageName) Preconditions.checkNotNull(myPackageName);
  }

  public final void postNotification(NotificationRecord notificationRecord) {
    StreamItemDataImpl$Builder builder = this.notificationRenderer.renderNotification(notificationRecord);
      // The renderer's builder is built with a null change log and posted straight away; if the
      // renderer returned a null builder, this line would throw NullPointerException.
      streamClient.post(builder.buildWithChangeLog(null), 0, null);

  }
}
