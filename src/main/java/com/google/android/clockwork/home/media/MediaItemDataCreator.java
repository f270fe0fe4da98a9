/*
 * Builds media items for remote sources and keeps them in a shared MediaControlManager. Each item
 * is keyed by MediaItemId(packageName, false), so every post for one package targets the same key,
 * and that key never equals a local-session key for the same package. The delete and destroy
 * methods reach straight into the manager's fields: its item map, playing set, top-ranked id,
 * callback lists, broadcast receiver registrar and preference listener. Every method that touches
 * state first checks that it is on the main thread, because nothing in this class synchronizes
 * that state.
 */
package com.google.android.clockwork.home.media;

import static com.google.common.base.Preconditions.checkNotNull;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;

import com.google.android.clockwork.common.concurrent.ThreadUtils;
import com.google.android.clockwork.common.content.BroadcastReceiverRegistrar;
import com.google.android.clockwork.common.stream.timeline.StreamTimeline;
import com.google.android.clockwork.common.stream.timeline.StreamTimelineEventType;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/** Creates MediaItemData for remote media items and posts it to the MediaControlManager. */
public final class MediaItemDataCreator implements MediaControlDataCreator {

  /**
   * Receives each built item; deleteAllItems and destroy also edit its collections directly.
   */
  private final MediaControlManager mediaControlManager;
  /**
   * Set as the tap intent of every item this creator builds, whatever the package.
   */
  private final PendingIntent startNativeMediaControlsIntent;
  /**
   * Logs only deleteItem; deleteAllItems logs to the manager's own timeline.
   */
  private final StreamTimeline timeline;

  // Not final, since it can be replaced through setMediaControlListener.
  private MediaControlListener mediaControlListener;

  public MediaItemDataCreator(
      MediaControlManager mediaControlManager,
      PendingIntent startNativeMediaControlsIntent,
      StreamTimeline timeline,
      MediaControlListener mediaControlListener) {
    this.mediaControlManager = mediaControlManager;
    this.startNativeMediaControlsIntent = startNativeMediaControlsIntent;
    this.timeline = timeline;
    this.mediaControlListener = mediaControlListener;
  }

  /**
   * The four strings checked below must be non-null. Album art, rating and custom actions are
   * copied only when non-null, so a null leaves the builder's default. Only the arguments assigned
   * below reach the item.
   */
  @Override
  public void createAndPostMediaControlData(
      String artistName,
      String songTitle,
      String album,
      String albumArtist,
      BitmapDrawable albumArt,
      boolean isPlaying,
      MediaItemData$ThumbRating rating,
      int actions,
      List queueItems,
      List customActions,
      long position,
      String mediaId,
      boolean isSticky,
      String packageName,
      String applicationLabel,
      boolean hasVolumeControl,
      int duration,
      boolean reserveSpaceForPrevious,
      boolean reserveSpaceForNext,
      float volume,
      Handler mediaControllerCallbackHandler) {
    ThreadUtils.checkOnMainThread();

    checkNotNull(artistName);
    checkNotNull(songTitle);
    checkNotNull(packageName);
    checkNotNull(applicationLabel);

    MediaItemData$Builder mediaItemDataBuilder = MediaItemData.builder();

    // Same key as deleteItem builds. A remote item for a package and a local-session item for that
    // package get separate entries.
    mediaItemDataBuilder.mediaItemId = generateMediaIdForPackage(packageName);
    mediaItemDataBuilder.artistName = artistName;
    mediaItemDataBuilder.songTitle = songTitle;
    mediaItemDataBuilder.applicationLabel = applicationLabel;
    // Bit 0 of the actions marks skip to previous, bit 7 marks skip to next.
    mediaItemDataBuilder
        .setPlaying(isPlaying)
        .setSupportsPrevious((actions & 1) != 0)
        .setSupportsNext((actions & 0x80) != 0);
    mediaItemDataBuilder.reserveSpaceForPrevious = reserveSpaceForPrevious;
    mediaItemDataBuilder.reserveSpaceForNext = reserveSpaceForNext;
    mediaItemDataBuilder.volume = volume;
    // The builder holds the listener reference current now, so a later setMediaControlListener
    // affects only items built after it.
    mediaItemDataBuilder.mediaControlListener = mediaControlListener;

    if (albumArt != null) {
      mediaItemDataBuilder.albumArt = albumArt;
    }

    if (rating != null) {
      mediaItemDataBuilder.rating = rating;
    }

    if (customActions != null) {
      // Unchecked cast: an element that is not a CustomActionData throws ClassCastException as it
      // is read. List order is kept.
      for (CustomActionData customAction : (List<CustomActionData>) customActions) {
        mediaItemDataBuilder.addCustomAction(customAction);
      }
    }

    mediaItemDataBuilder.tapIntent = startNativeMediaControlsIntent;

    mediaControlManager.addOrUpdateMediaItemData(mediaItemDataBuilder.build());
  }

  @Override
  public void setRemoteSessionCallback(RemoteSessionCallback remoteSessionCallback) {
    // do nothing.
  }

  @Override
  public void setMediaControlListener(MediaControlListener mediaControlListener) {
    // Reassigns the field only; items already posted keep their old listener.
    ThreadUtils.checkOnMainThread();
    this.mediaControlListener = mediaControlListener;
  }

  @Override
  public void deleteItem(String packageName) {
    ThreadUtils.checkOnMainThread();
    checkNotNull(packageName);
    // The package is logged before the manager is asked to delete.
    timeline.add(StreamTimelineEventType.MEDIA_CREATOR_DELETE_MEDIA_ITEM, packageName);
    // Only this package's remote key is deleted; a local-session item for the same package stays.
    mediaControlManager.deleteMediaItem(generateMediaIdForPackage(packageName));
  }

  @Override
  public void deleteAllItems() {
    ThreadUtils.checkOnMainThread();
    // Drops every item that doesn't come from a local media session.
    StringBuilder deletedItems = new StringBuilder();
    // Ids are gathered first and removed after the loop, because removing from the key set while
    // iterating over it would fail.
    List<MediaItemId> remoteItemIds = new ArrayList<>();
    for (MediaItemId mediaItemId :
        (Set<MediaItemId>) mediaControlManager.mediaItemDataList.keySet()) {
      if (!mediaItemId.isLocalSession) {
        remoteItemIds.add(mediaItemId);
        // The separator is appended after every id. With two ids a and b the log reads "Deleted a,
        // b, (2 items), N items remain."
        deletedItems.append(mediaItemId);
        deletedItems.append(", ");
      }
    }
    // Removing through the key-set view removes the matching map entries.
    mediaControlManager.mediaItemDataList.keySet().removeAll(remoteItemIds);
    // Deleted ids are also dropped from the playing set, so no removed item stays marked as
    // playing.
    mediaControlManager.playingMediaItems.removeAll(remoteItemIds);
    mediaControlManager.timeline.add(
        StreamTimelineEventType.MEDIA_MANAGER_DELETE_ALL_REMOTE_ITEMS,
        String.format(
            mediaControlManager.defaultLocale,
            "Deleted %s(%d items), %d items remain.",
            deletedItems,
            remoteItemIds.size(),
            mediaControlManager.mediaItemDataList.size()));
    // Re-ranking is asked for only when the current top item was remote, since that item has just
    // been removed. The activity is closed or updated only when maybeChangeTopRankedItem returns
    // true.
    MediaItemId topRankedMediaItemId = mediaControlManager.topRankedMediaItemId;
    if (topRankedMediaItemId != null
        && !topRankedMediaItemId.isLocalSession
        && mediaControlManager.maybeChangeTopRankedItem(true)) {
      mediaControlManager.closeActivityOrSendUpdate();
    }
  }

  @Override
  public void destroy() {
    ThreadUtils.checkOnMainThread();
    // Clears local-session items as well as remote ones.
    mediaControlManager.mediaItemDataList.clear();
    mediaControlManager.playingMediaItems.clear();
    mediaControlManager.topRankedMediaItemId = null;
    // Must run before the callback lists are cleared below, or no callback would hear that all
    // items were deleted.
    mediaControlManager.sendAllItemsDeletedToCallbacks();
    mediaControlManager.topItemChangedCallbacks.clear();
    mediaControlManager.onAllItemsDeletedCallbacks.clear();
    BroadcastReceiverRegistrar broadcastReceiverRegistrar =
        mediaControlManager.broadcastReceiverRegistrar;
    // Android's unregisterReceiver throws for a receiver that is not registered, so it is called
    // only when the flag is set. Resetting the flag lets a second destroy skip the call.
    if (broadcastReceiverRegistrar != null && broadcastReceiverRegistrar.isRegistered) {
      BroadcastReceiver broadcastReceiver = broadcastReceiverRegistrar.broadcastReceiver;
      if (broadcastReceiver != null) {
        broadcastReceiverRegistrar.context.unregisterReceiver(broadcastReceiver);
        broadcastReceiverRegistrar.isRegistered = false;
      }
    }
    mediaControlManager.sharedPreferences.unregisterOnSharedPreferenceChangeListener(
        mediaControlManager.sharedPreferenceChangeListener);
  }

  /**
   * The false flag keeps these keys apart from the true-flagged keys that
   * MediaNotificationListener builds.
   */
  private static MediaItemId generateMediaIdForPackage(String packageName) {
    checkNotNull(packageName);
    return new MediaItemId(packageName, /* isLocalSession */ false);
  }
}
