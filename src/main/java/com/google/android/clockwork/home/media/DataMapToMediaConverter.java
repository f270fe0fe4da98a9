/*
 * Turns media data items into media control data for display. loadDataItem parses the item's
 * payload, records diagnostic events on the stream timeline, and decides whether to show the item,
 * suppress it, or remove the previous package's controls. The parsed fields are packed into a
 * runnable and posted to the main handler, which hands them to the data creator. The last shown
 * package and its displayed play state carry over between calls with no locking, so calls are
 * expected in arrival order from one thread. Unless the media controls activity is enabled, a
 * pause sends a one-minute delayed message on the given handler, and playing cancels it.
 */
package com.google.android.clockwork.home.media;

import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;

import com.google.android.clockwork.common.gcore.wearable.DataApiReader$DataItem;
import com.google.android.clockwork.common.gcore.wearable.SimpleDataMap;
import com.google.android.clockwork.common.os.MinimalHandler;
import com.google.android.clockwork.common.stream.timeline.StreamTimeline;
import com.google.android.clockwork.common.stream.timeline.StreamTimelineEventType;
import com.google.common.base.Strings;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Handles media DataItems and creates MediaControlData from them.
 */
public final class DataMapToMediaConverter {
  /**
   * Public so that the posted runnables can reach the creator.
   */
  public final MediaControlDataCreator mediaControlDataCreator;
  private final MediaConverterUtils mediaConverterUtils;
  // True if the most recently handled item is displayed as playing. True initially so that a
  // paused first item still starts the inactivity timeout.
  private boolean playing = true;
  // The name of the package of the most recently handled DataItem.
  public String activePackageName = null;
  /**
   * When true, the pause timeout message is neither sent nor cancelled.
   */
  private final boolean isMediaControlsActivityEnabled;
  /**
   * Runs the posted delete and create runnables.
   */
  public final MinimalHandler mainHandler;
  private final StreamTimeline timeline;

  public DataMapToMediaConverter(MediaControlDataCreator mediaControlDataCreator,
      MediaConverterUtils mediaConverterUtils, StreamTimeline timeline,
      boolean isMediaControlsActivityEnabled, MinimalHandler mainHandler) {
    this.mediaControlDataCreator = mediaControlDataCreator;
    this.mediaConverterUtils = mediaConverterUtils;
    this.timeline = timeline;
    this.isMediaControlsActivityEnabled = isMediaControlsActivityEnabled;
    this.mainHandler = mainHandler;
  }

  /** Converts the given DataItem to media control data and posts it. */
  final void loadDataItem(DataApiReader$DataItem dataItem, Boolean playingOverride, Handler themeHandler,
      boolean playStateTimedOut) {
    // A null item, or one missing the artist or title, is only logged at first. A null item leaves
    // dataMap null, so nothing else happens. Missing artist or title still go ahead, as empty
    // strings.
    SimpleDataMap dataMap;
    if (dataItem != null) {
      dataMap = SimpleDataMap.fromByteArray(dataItem.payload);
      if (dataMap.getString("mediacontrols.artist") == null ||
          dataMap.getString("mediacontrols.title") == null) {
        timeline.add(StreamTimelineEventType.MEDIA_CONVERTER_INVALID_DATA);
      }
    } else {
      timeline.add(StreamTimelineEventType.MEDIA_CONVERTER_NULL_DATA);
      dataMap = null;
    }
    if (dataMap != null) {
      String previousPackageName = activePackageName;
      String packageName = (String) dataMap.getString("mediacontrols.package_name");
      // A missing package name is replaced by a placeholder, so the package comparison below never
      // sees a null coming from the item.
      if (packageName == null) {
        packageName = "Unknown Package";
      }
      if (packageName.equals("Unknown Package")) {
        timeline.add(StreamTimelineEventType.MEDIA_CONVERTER_NULL_PACKAGE);
      }
      if (playStateTimedOut) {
        timeline.add(StreamTimelineEventType.MEDIA_RECEIVER_DISPLAY_PLAY_STATE_TIMEOUT, packageName);
      }
      boolean isPlaying = dataMap.getBoolean("mediacontrols.playing");
      // On a package change, the old package's controls are deleted on the main handler. A new
      // package that arrives paused is not shown: the active package is cleared and nothing is
      // posted, so the next item from it also counts as a change. Example: A playing, then B
      // paused → A deleted, B suppressed, activePackageName null.
      if (!Objects.equals(previousPackageName, packageName)) {
        timeline.add(StreamTimelineEventType.MEDIA_CONVERTER_CHANGE_PACKAGES, String.format("was: %s, now is: %s with playing: %s", previousPackageName, packageName, Boolean.valueOf(isPlaying)));
        if (previousPackageName != null) {
          mainHandler.post(new DataMapToMediaConverter$$Lambda$0(this, previousPackageName));
        }
        if (!isPlaying) {
          timeline.add(StreamTimelineEventType.MEDIA_CONVERTER_SUPPRESS_NEW_PAUSED_ITEM);
          activePackageName = null;
          return;
        }
      }
      // A paused item sends message 1 only if the last displayed state was playing, so repeated
      // paused items do not restart the 60000 ms delay. A playing item removes any pending message
      // 1.
      if (isMediaControlsActivityEnabled) {
      } else if (!isPlaying) {
        if (playing) {
          themeHandler.sendEmptyMessageDelayed(1, 60000L);
        }
      } else {
        themeHandler.removeMessages(1);
      }
      String artist = Strings.nullToEmpty((String) dataMap.getString("mediacontrols.artist"));
      String title = Strings.nullToEmpty((String) dataMap.getString("mediacontrols.title"));
      String mediaId = dataMap.getString("mediacontrols.queue.media.id");
      String album = dataMap.getString("mediacontrols.album");
      float volume = dataMap.getFloat("mediacontrols.volume", -1.0f);
      StreamTimeline streamTimeline = timeline;
      StreamTimelineEventType timelineEventType = StreamTimelineEventType.MEDIA_CONVERTER_LOAD_ITEM;
      Object[] formatArgs = new Object[4];
      formatArgs[0] = packageName;
      // Artist and title reach the timeline only as truncated hashes, never as text.
      formatArgs[1] = StreamTimeline.getTruncatedHash(artist.hashCode());
      formatArgs[2] = StreamTimeline.getTruncatedHash(title.hashCode());
      Object playingValue = isPlaying;
      formatArgs[3] = playingValue;
      streamTimeline.add(timelineEventType, String.format("package=%s, artist=%s, song=%s, playing=%b", formatArgs));
      // A non-null override replaces the item's play state for display and for the stored state.
      // The item's own value is still what decides suppression and the timeout above.
      boolean displayPlaying = playingOverride != null ? playingOverride : isPlaying;
      if (displayPlaying != isPlaying) {
        timeline.add(StreamTimelineEventType.MEDIA_CONVERTER_DISPLAY_PLAY_STATE_OVERRIDE, String.format("playing DataItem: %b, display playing: %b", playingValue, Boolean.valueOf(displayPlaying)));
      }
      BitmapDrawable bitmap = mediaConverterUtils.getBitmapDrawable(dataItem, dataMap.getAssetReference("mediacontrols.artwork"));
      // 0 when the item has no current queue id.
      long currentQueueId = dataMap.getLong("mediacontrols.queue.current", 0);
      ArrayList dataMapArrayList = dataMap.getDataMapArrayList("mediacontrols.queue");
      ArrayList queue;
      // An absent queue and an empty queue both become null. An entry without a queue id gets -1.
      if (dataMapArrayList != null) {
        if (!dataMapArrayList.isEmpty()) {
          queue = new ArrayList(dataMapArrayList.size());
          int size = dataMapArrayList.size();
          for (int i = 0; i < size; i++) {
            SimpleDataMap queueItemMap = (SimpleDataMap) dataMapArrayList.get(i);
            PlaylistItemData.Builder itemBuilder = new PlaylistItemData.Builder();
            itemBuilder.description = queueItemMap.getString("mediacontrols.queue.description");
            itemBuilder.mediaId = queueItemMap.getString("mediacontrols.queue.media.id");
            itemBuilder.title = queueItemMap.getString("mediacontrols.queue.title");
            itemBuilder.subtitle = queueItemMap.getString("mediacontrols.queue.subtitle");
            itemBuilder.queueId = queueItemMap.getLong("mediacontrols.queue.id", -1);
            queue.add(new PlaylistItemData(itemBuilder));
          }
        } else {
          queue = null;
        }
      } else {
        queue = null;
      }
      ArrayList dataMapArrayList2 = dataMap.getDataMapArrayList("mediacontrols.custom_actions");
      ArrayList customActions;
      // Unlike the queue, an empty action list stays an empty list. An action missing its action,
      // name or icon is dropped, which keeps the CustomActionData constructor from throwing.
      if (dataMapArrayList2 != null) {
        ArrayList customActionList = new ArrayList(dataMapArrayList2.size());
        int size2 = dataMapArrayList2.size();
        for (int i2 = 0; i2 < size2; i2++) {
          SimpleDataMap actionMap = (SimpleDataMap) dataMapArrayList2.get(i2);
          String action = actionMap.getString("mediacontrols.custom_action_action");
          String name = actionMap.getString("mediacontrols.custom_action_name");
          BitmapDrawable icon = mediaConverterUtils.getBitmapDrawable(dataItem, actionMap.getAssetReference("mediacontrols.custom_action_icon"));
          if (action != null && name != null && icon != null) {
            CustomActionData$Builder builder = CustomActionData.builder();
            builder.action = action;
            builder.name = name;
            builder.icon = icon;
            customActionList.add(builder.build());
          }
        }
        customActions = customActionList;
      } else {
        customActions = null;
      }
      int transportFlags = dataMap.getInt("mediacontrols.transport_flags", 0);
      // Ratings count as allowed when the item's flag is set or when transport bit 512 is set.
      boolean allowsRatings = dataMap.getBoolean("mediacontrols.allows_ratings") || (transportFlags & 512) != 0;
      boolean supportsThumbs = dataMap.getBoolean("mediacontrols.supports_thumbs");
      // -2 is the default when the item has no rating and maps to unrated, like 0. Any value
      // outside -2..1 throws. This aborts the load after any delete post or timeout step above,
      // but before posting or updating state.
      int userRating = dataMap.getInt("mediacontrols.user_rating", -2);
      MediaItemData$ThumbRating rating;
      MediaItemData$ThumbRating thumbRating;
      if (supportsThumbs && allowsRatings) {
        switch (userRating) {
          case -2:
          case 0:
            rating = MediaItemData$ThumbRating.RATING_THUMBS_UNRATED;
            break;
          case -1:
            rating = MediaItemData$ThumbRating.RATING_THUMBS_DOWN;
            break;
          case 1:
            rating = MediaItemData$ThumbRating.RATING_THUMBS_UP;
            break;
          default:
            StringBuilder sb = new StringBuilder(36);
            sb.append("Unexpected rating value: ");
            sb.append(userRating);
            throw new IllegalArgumentException(sb.toString());
        }
      } else {
        rating = MediaItemData$ThumbRating.RATING_NOT_THUMBS;
      }
      thumbRating = rating;
      // dataItem is non-null here, because dataMap is only non-null for a non-null item.
      String authority = dataItem.uri.getAuthority();
      boolean supportsMediaBrowsing = dataMap.getBoolean("mediacontrols.supports_media_browsing");
      String applicationLabel = Strings.nullToEmpty((String) dataMap.getString("mediacontrols.application_label"));
      // 0 when the item gives no theme color.
      int primaryDarkColor = dataMap.getInt("mediacontrols.media_theme_color_primary_dark", 0);
      boolean controlsColorFromTheme = dataMap.getBoolean("mediacontrols.controls_color_from_theme");
      boolean reserveSpaceForPrevious = dataMap.getBoolean("mediacontrols.reserve_space_for_previous");
      boolean reserveSpaceForNext = dataMap.getBoolean("mediacontrols.reserve_space_for_next");
      // State is updated only after all parsing succeeds, so a thrown rating error leaves the
      // previous package and play state in place.
      activePackageName = packageName;
      playing = displayPlaying;
      // The runnable holds this call's values, so the creator sees this item's data even if a
      // later call changes the converter's fields first.
      mainHandler.post(new DataMapToMediaConverter$$Lambda$1(this, artist, title, mediaId, album, bitmap, displayPlaying, thumbRating, transportFlags, queue, customActions, currentQueueId, authority, supportsMediaBrowsing, packageName, applicationLabel, controlsColorFromTheme, primaryDarkColor, reserveSpaceForPrevious, reserveSpaceForNext, volume, themeHandler));
    }
  }
}
