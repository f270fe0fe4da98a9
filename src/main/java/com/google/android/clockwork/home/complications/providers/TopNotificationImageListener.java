/*
 * Waits for the image server to deliver an icon for one chosen stream item, then pushes
 * complication data built from the notification text, title, icon and a tap intent. Loads for
 * revisions older than the chosen item are ignored. When a large icon load yields no bitmap, the
 * listener drops its large-icon registrations and registers for the small icon instead, so a later
 * onLoad produces the data. After a successful update it unregisters itself from the server.
 */
package com.google.android.clockwork.home.complications.providers;

import android.graphics.Bitmap;
import android.graphics.drawable.Icon;
import android.support.wearable.complications.ComplicationManager;
import android.support.wearable.complications.ComplicationText;
import android.util.Log;

import com.google.android.clockwork.common.stream.StreamItem;
import com.google.android.clockwork.common.stream.StreamItemIdAndRevision;
import com.google.android.clockwork.common.stream.imageproviders.StreamImageSource;
import com.google.android.clockwork.common.stream.imageserver.ImageServer;

import java.util.HashSet;
import java.util.Set;

/** Listens to/registers for image updates and handles those updates when they arrive. */
final class TopNotificationImageListener implements ImageServer.Listener {

  // Configuration

  private final ComplicationManager resourcesUtil;
  private final int complicationId;
  /**
   * Its id revision is the minimum revision a load must have to be used.
   */
  private final StreamItem chosenStreamItem;

  // Immutable state

  private final ComplicationText notificationText;
  private final ComplicationText notificationTitle;

  // Non-lifecycle data and logic

  private final TopNotificationProviderController controller;

  TopNotificationImageListener(
      TopNotificationProviderController controller,
      StreamItem chosenStreamItem,
      ComplicationManager resourcesUtil,
      int complicationId,
      ComplicationText notificationText,
      ComplicationText notificationTitle) {
    this.controller = controller;
    this.chosenStreamItem = chosenStreamItem;
    this.resourcesUtil = resourcesUtil;
    this.complicationId = complicationId;
    this.notificationText = notificationText;
    this.notificationTitle = notificationTitle;
  }

  /**
   * Nothing is done when the stream closes; unregistering happens only in onLoad.
   */
  @Override
  public void onStreamClosed(
      StreamItemIdAndRevision streamId) {}

  @Override
  public void onLoad(Bitmap bitmap, ImageServer.ImageType type, StreamImageSource source) {
    // The message is built only when debug logging is enabled for the tag.
    if (Log.isLoggable("TopNotifController", Log.DEBUG)) {
      boolean bitmapNonNull = bitmap != null;
      boolean isLargeIcon = type == ImageServer.ImageType.LARGE_ICON;
      long revision = source.currentRevision;
      Log.d(
          "TopNotifController",
          new StringBuilder(80)
              .append("@onLoad Bitmap non-null: ")
              .append(bitmapNonNull)
              .append(", LargeIcon: ")
              .append(isLargeIcon)
              .append(", Revision: ")
              .append(revision)
              .toString());
    }
    // Example: with chosen revision 5, a load for revision 4 is dropped, while revision 5 or 6
    // goes on.
    if (source.currentRevision >= chosenStreamItem.id.revision) {
      // No large icon available: stop listening for large icons and fall back to the small icon.
      if (bitmap == null && type == ImageServer.ImageType.LARGE_ICON) {
        ImageServer imageServer = controller.imageServer;
        ImageServer.ImageType typeToRemove = ImageServer.ImageType.LARGE_ICON;
        // The server's lock is held so that collecting the large-icon streams and unregistering
        // them form one step.
        synchronized (imageServer.lock) {
          // Matches are gathered first and unregistered afterwards, rather than inside the loop
          // over the listener's own stream set.
          Set<ImageServer.ImageStreamId> streamsToUnregister = new HashSet<>();
          ImageServer.Listener listener = this;
          for (Object streamId : (Set) imageServer.streamsByListener.get(listener)) {
            if (((ImageServer.ImageStreamId) streamId).type.equals(typeToRemove)) {
              streamsToUnregister.add((ImageServer.ImageStreamId) streamId);
            }
          }
          for (ImageServer.ImageStreamId streamId2 : streamsToUnregister) {
            imageServer.unregisterListener(listener, streamId2);
          }
        }
        // The follow-up load arrives as SMALL_ICON, so it passes the check above and reaches the
        // update path even if its bitmap is null.
        controller.imageServer.register(this, ImageServer.ImageType.SMALL_ICON, source);
        return;
      }
      if (Log.isLoggable("TopNotifController", Log.DEBUG)) {
        Log.d("TopNotifController", "@onLoad Updating complication data");
      }
      // Unregisters before updating, so later loads for this item no longer reach this listener.
      controller.imageServer.unregister(this);
      // A null bitmap yields a null icon, so the data is built without an image and the style
      // still follows the load type.
      resourcesUtil.updateComplicationData(
          complicationId,
          controller.createComplicationData(
              notificationText,
              notificationTitle,
              bitmap != null ? Icon.createWithBitmap(bitmap) : null,
              type,
              new PendingIntentBuilder(controller.context, complicationId)
                  .buildNotificationTapPendingIntent(chosenStreamItem)));
    }
  }
}
