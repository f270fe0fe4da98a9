/*
 * Turns posted notifications that carry a media session token into local-session media items. For
 * each one, it gets a controller from the factory and reads the session's metadata, playback
 * state, extras and custom actions. It also loads the package's resources and label and fills a
 * MediaItemData builder, falling back to the notification's MediaStyle text where metadata is
 * missing. The item is built and added to the manager through the main handler. A removed
 * notification posts a delete for the same key. Keys carry isLocalSession true, so
 * MediaItemDataCreator.deleteAllItems leaves these items alone.
 */
package com.google.android.clockwork.home.media;

import android.app.Notification;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaDescription;
import android.media.MediaMetadata;
import android.media.Rating;
import android.media.session.PlaybackState;
import android.os.Bundle;
import android.os.Handler;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.clockwork.common.media.MediaControllerWrapper;
import com.google.android.clockwork.common.stream.notificationcollector.NotificationCollectorListener;
import com.google.android.clockwork.common.stream.timeline.StreamTimeline;
import com.google.android.clockwork.common.stream.timeline.StreamTimelineEventType;

import java.util.List;

/**
 * Listens to {@link StatusBarNotification}s and extracts media session information, then formats
 * and forwards the information to {@link MediaControlManager} to display.
 */
public final class MediaNotificationListener implements NotificationCollectorListener {
  public final MediaControlManager mediaControlManager;
  private final MediaControllerFactory mediaControllerFactory;
  private final PackageManager packageManager;
  private final StreamTimeline timeline;
  /**
   * Only the manager calls are posted here; reading the notification and session runs on the
   * caller's thread.
   */
  private final Handler mainHandler;

  public MediaNotificationListener(
      MediaControllerFactory mediaControllerFactory,
      MediaControlManager mediaControlManager,
      PackageManager packageManager,
      StreamTimeline timeline,
      Handler mainHandler) {
    this.mediaControlManager = mediaControlManager;
    this.mediaControllerFactory = mediaControllerFactory;
    this.packageManager = packageManager;
    this.timeline = timeline;
    this.mainHandler = mainHandler;
  }

  @Override
  public void onNotificationPosted(StatusBarNotification outerNotification) {
    Notification notification = outerNotification.getNotification();
    Bundle extras = notification.extras;
    // Notifications without a media session token are ignored.
    if (!notificationExtrasHasMediaToken(extras)) {
      return;
    }

    MediaControllerWrapper mediaControllerWrapper =
        mediaControllerFactory.getControllerForExtras(extras);
    // Without a controller there is no session data, so the notification is logged and dropped.
    if (mediaControllerWrapper == null) {
      Log.e("MediaNfnListnr", "Received media notification with no controller");
      return;
    }
    MediaMetadata metadata = mediaControllerWrapper.controller.getMetadata();
    PlaybackState playbackState = mediaControllerWrapper.controller.getPlaybackState();
    String packageName = mediaControllerWrapper.controller.getPackageName();

    MediaItemData$Builder mediaItemDataBuilder = MediaItemData.builder();

    Resources mediaContextResources;
    try {
      // A failure leaves the resources null. That disables album art and custom actions below, but
      // the item is still posted.
      mediaContextResources = packageManager.getResourcesForApplication(packageName);
    } catch (PackageManager.NameNotFoundException exception) {
      Log.e("MediaNfnListnr", "Can not load custom actions. Error getting resources.", exception);
      mediaContextResources = null;
    }

    CharSequence label;
    try {
      ApplicationInfo info = packageManager.getApplicationInfo(packageName, 0);
      label = packageManager.getApplicationLabel(info);
    } catch (PackageManager.NameNotFoundException exception) {
      Log.w("MediaNfnListnr", "Can not find the package label.", exception);
      label = null;
    }
    // An unknown package gets an empty label rather than null.
    mediaItemDataBuilder.applicationLabel = label != null ? label.toString() : "";

    // The update is logged before the item is built.
    MediaItemId mediaItemId = getMediaItemIdForPackage(packageName);
    timeline.add(StreamTimelineEventType.MEDIA_LOCAL_SESSION_UPDATE, mediaItemId.toString());
    mediaItemDataBuilder.mediaItemId = mediaItemId;

    String artistName;
    String songTitle;
    // With no metadata the item has no art and no rating, and artist and title come only from the
    // notification extras below.
    if (metadata == null) {
      Log.w("MediaNfnListnr", "Received MediaNotification with no MediaMetadata");
      artistName = null;
      songTitle = null;
    } else {
      artistName = metadata.getString(MediaMetadata.METADATA_KEY_ARTIST);
      songTitle = metadata.getString(MediaMetadata.METADATA_KEY_TITLE);

      // When the metadata has neither artist nor title, the description is used. With no subtitle,
      // the title becomes the artist and the song title is filled later from EXTRA_TITLE. For
      // example, title "Song A" with subtitle "Band B" gives song "Song A" and artist "Band B".
      if (artistName == null && songTitle == null) {
        MediaDescription description = metadata.getDescription();
        CharSequence title = description.getTitle();
        CharSequence subtitle = description.getSubtitle();
        if (TextUtils.isEmpty(subtitle)) {
          if (title != null) {
            artistName = title.toString();
          }
        } else {
          if (title != null) {
            songTitle = title.toString();
          }
          artistName = subtitle.toString();
        }
      }

      // General art is preferred, and album art is the fallback.
      Bitmap bitmap = metadata.getBitmap(MediaMetadata.METADATA_KEY_ART);
      if (bitmap == null) {
        bitmap = metadata.getBitmap(MediaMetadata.METADATA_KEY_ALBUM_ART);
      }
      // A drawable is made only when both a bitmap and the package resources exist.
      mediaItemDataBuilder.albumArt =
          bitmap == null
              ? null
              : mediaContextResources != null
                  ? new BitmapDrawable(mediaContextResources, bitmap)
                  : null;
    }

    // Extract fields using MediaStyle convention.
    if (artistName == null || artistName.isEmpty()) {
      // MediaStyle keeps the artist in the text field.
      artistName = extras.getCharSequence(Notification.EXTRA_TEXT, "").toString();
    }
    // Bundle.getCharSequence with a default returns "" for a missing or null value, so neither
    // field is null past this point.
    if (songTitle == null || songTitle.isEmpty()) {
      // MediaStyle usually stores in title the song name.
      songTitle = extras.getCharSequence(Notification.EXTRA_TITLE, "").toString();
    }
    mediaItemDataBuilder.artistName = artistName;
    mediaItemDataBuilder.songTitle = songTitle;

    if (playbackState != null) {
      // States other than playing, paused or stopped, such as buffering, leave the playing flag at
      // the builder's default.
      int state = playbackState.getState();
      if (state == PlaybackState.STATE_PLAYING) {
        mediaItemDataBuilder.setPlaying(true);
      } else if (state == PlaybackState.STATE_PAUSED || state == PlaybackState.STATE_STOPPED) {
        mediaItemDataBuilder.setPlaying(false);
      }

      long actions = playbackState.getActions();
      mediaItemDataBuilder
          .setSupportsPrevious((actions & PlaybackState.ACTION_SKIP_TO_PREVIOUS) != 0)
          .setSupportsNext((actions & PlaybackState.ACTION_SKIP_TO_NEXT) != 0);
    } else {
      // With no playback state, neither skip control is offered.
      mediaItemDataBuilder.setSupportsPrevious(false).setSupportsNext(false);
    }

    if (playbackState != null && metadata != null) {
      // A rating is read only when the session supports setting one.
      if ((playbackState.getActions() & PlaybackState.ACTION_SET_RATING) != 0) {

        Rating rating = metadata.getRating(MediaMetadata.METADATA_KEY_USER_RATING);
        // Only thumb up/down ratings are mapped; any other style leaves the rating unset. A thumb
        // rating that is not yet rated becomes RATING_THUMBS_UNRATED.
        if (rating != null && rating.getRatingStyle() == Rating.RATING_THUMB_UP_DOWN) {
          MediaItemData$ThumbRating thumbRating = MediaItemData$ThumbRating.RATING_THUMBS_UNRATED;
          if (rating.isRated()) {
            thumbRating =
                rating.isThumbUp()
                    ? MediaItemData$ThumbRating.RATING_THUMBS_UP
                    : MediaItemData$ThumbRating.RATING_THUMBS_DOWN;
          }
          mediaItemDataBuilder.rating = thumbRating;
        }
      }
    }

    // Resources are needed to decode each action's icon, so without them no custom actions are
    // added.
    if (playbackState != null && mediaContextResources != null) {
      List<PlaybackState.CustomAction> allCustomActions = playbackState.getCustomActions();
      if (allCustomActions != null) {
        for (PlaybackState.CustomAction customAction : allCustomActions) {
          Bundle extras_ = customAction.getExtras();
          // Only actions flagged for display on wear are shown; a missing extras bundle counts as
          // not flagged.
          if (extras_ != null
              && extras_.getBoolean(
                  "android.support.wearable.media.extra.CUSTOM_ACTION_SHOW_ON_WEAR", false)) {
            String action = customAction.getAction();
            String name = customAction.getName().toString();
            Bitmap iconBitmap =
                BitmapFactory.decodeResource(mediaContextResources, customAction.getIcon());
            BitmapDrawable iconDrawable = new BitmapDrawable(mediaContextResources, iconBitmap);
            // Actions with a null action string or an empty name are skipped.
            if (action != null && !name.isEmpty()) {
              CustomActionData$Builder builder = CustomActionData.builder();
              builder.action = action;
              builder.icon = iconDrawable;
              builder.name = name;
              CustomActionData newAction = builder.build();
              mediaItemDataBuilder.addCustomAction(newAction);
            }
          }
        }
      }
    }

    Bundle mediaControllerExtras = mediaControllerWrapper.controller.getExtras();

    // Each reserve flag defaults to false when the key is absent. When the extras are null, the
    // builder's defaults stay.
    if (mediaControllerExtras != null) {
      mediaItemDataBuilder.reserveSpaceForPrevious =
          mediaControllerExtras.getBoolean(
              "android.support.wearable.media.extra.RESERVE_SLOT_SKIP_TO_PREVIOUS", false);
      mediaItemDataBuilder.reserveSpaceForNext =
          mediaControllerExtras.getBoolean(
              "android.support.wearable.media.extra.RESERVE_SLOT_SKIP_TO_NEXT", false);
    }

    // The listener wraps this notification's controller, so the item's controls act on that
    // session.
    mediaItemDataBuilder.mediaControlListener =
        new LocalMediaSessionControlListener(mediaControllerWrapper);
    mediaItemDataBuilder.tapIntent = notification.contentIntent;

    // The builder is local to this call and is built inside the posted task, so each
    // notification's item is built from its own builder on the main thread.
    mainHandler.post(
        () -> mediaControlManager.addOrUpdateMediaItemData(mediaItemDataBuilder.build()));
  }

  @Override
  public void onNotificationPosted(
      StatusBarNotification sbn, NotificationListenerService.Ranking ranking) {
    // The ranking is ignored.
    onNotificationPosted(sbn);
  }

  @Override
  public void onNotificationRemoved(StatusBarNotification statusBarNotification) {
    Notification notification = statusBarNotification.getNotification();
    Bundle extras = notification.extras;

    if (!notificationExtrasHasMediaToken(extras)) {
      return;
    }

    MediaControllerWrapper mediaControllerWrapper =
        mediaControllerFactory.getControllerForExtras(extras);

    // The key is recovered from the controller's package. If the factory returns no controller,
    // nothing is logged or deleted.
    if (mediaControllerWrapper != null) {
      MediaItemId mediaItemId =
          getMediaItemIdForPackage(mediaControllerWrapper.controller.getPackageName());
      timeline.add(StreamTimelineEventType.MEDIA_LOCAL_SESSION_REMOVED, mediaItemId.toString());
      // Posted to the same handler as additions, so this delete is queued after any add already
      // posted.
      mainHandler.post(() -> mediaControlManager.deleteMediaItem(mediaItemId));
    }
  }

  @Override
  public void onInterruptionFilterChanged(int interruptionFilter) {}

  @Override
  public void onInitialNotifications(
      StatusBarNotification[] statusBarNotifications,
      NotificationListenerService.Ranking[] rankings) {}

  private static boolean notificationExtrasHasMediaToken(Bundle extras) {
    // Null extras count as having no token.
    return extras != null && extras.getParcelable(Notification.EXTRA_MEDIA_SESSION) != null;
  }

  /**
   * Local-session key for the package, equal to the key built on posting, so removal finds that
   * item.
   */
  private static MediaItemId getMediaItemIdForPackage(String packageName) {
    return new MediaItemId(packageName, /* isLocalSession */ true);
  }
}
