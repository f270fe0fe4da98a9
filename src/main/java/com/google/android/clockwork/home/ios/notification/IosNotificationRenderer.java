/*
 * Maps a notification record to a stream item builder, which callers then build and post.
 */
package com.google.android.clockwork.home.ios.notification;

import com.google.android.clockwork.common.stream.StreamItemDataImpl$Builder;

public interface IosNotificationRenderer {
  public StreamItemDataImpl$Builder renderNotification(NotificationRecord notification);
}
