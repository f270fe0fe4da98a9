/*
 * Turns posted notifications that carry a media session token into media item records for the
 * MediaControlManager, and deletes the matching record when such a notification is removed. For
 * each media notification it gets a controller from the extras. It reads that controller's
 * metadata, playback state, custom actions, extras and session activity, and uses the
 * notification's own text and content intent where the session gives nothing. Records are keyed by
 * a MediaItemId built from the controller's package name, so a later removal for that package
 * builds the same key. Every manager call is posted to the main handler, and the ranking, hint,
 * interruption-filter and initial-notification callbacks do nothing.
 */
package com.google.android.clockwork.wcs.media;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaDescription;
import android.media.MediaMetadata;
import android.media.session.PlaybackState;
import android.os.Bundle;
import android.os.Handler;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.common.media.DefaultMediaControllerWrapper;
import com.google.android.clockwork.home.tmp.common.stream.notificationcollector.NotificationCollectorListener;
import com.google.android.clockwork.home.tmp.stream.lib.NotificationUtils;

public final class MediaNotificationListener implements NotificationCollectorListener {
    private static final String TAG = "MediaNfnListnr";
    /**
     * Read inside the lambdas posted to the main handler, so the manager is only called on that
     * handler's thread.
     */
    public final MediaControlManager mediaControlManager;
    private final DefaultMediaControllerFactory mediaControllerFactory;
    /**
     * Handler messages run in posting order, so an add or update posted here runs before a delete
     * posted later for the same package.
     */
    private final Handler mainHandler;
    private final PackageManager packageManager;
    private final MediaStorage mediaStorage;

    public MediaNotificationListener(DefaultMediaControllerFactory mediaControllerFactory, MediaControlManager mediaControlManager, PackageManager packageManager, Handler mainHandler, MediaStorage mediaStorage) {
        this.mediaControlManager = mediaControlManager;
        this.mediaControllerFactory = mediaControllerFactory;
        this.packageManager = packageManager;
        this.mainHandler = mainHandler;
        this.mediaStorage = mediaStorage;
    }

    /**
     * Notifications already showing when the collector starts are ignored; only later postings
     * create media items.
     */
    @Override
    public final void onInitialNotifications(StatusBarNotification[] notifications, NotificationListenerService.Ranking[] rankings) {
    }

    @Override
    public final void onInterruptionFilterChanged(int interruptionFilter) {
    }

    @Override
    public final void onListenerHintsChanged(int hints) {
    }

    @Override
    public final void onNotificationRankingUpdated(NotificationListenerService.RankingMap rankingMap) {
    }

    /**
     * A null extras bundle counts as having no token, so notifications without extras are skipped
     * rather than failing.
     */
    private static boolean notificationExtrasHasMediaToken(Bundle bundle) {
        return bundle != null && bundle.getParcelable("android.mediaSession") != null;
    }

    /**
     * Posting and removal both build keys here, always with the flag set true, so both paths key a
     * package the same way.
     */
    private static MediaItemId getMediaItemIdForPackage(String packageName) {
        return new MediaItemId(packageName, true);
    }

    @Override
    public final void onNotificationPosted(StatusBarNotification statusBarNotification) {
        Notification notification = statusBarNotification.getNotification();
        Bundle bundle = notification.extras;
        // Notifications without a session token return without logging anything.
        if (notificationExtrasHasMediaToken(bundle)) {
            DefaultMediaControllerWrapper controllerForExtras = this.mediaControllerFactory.getControllerForExtras(bundle);
            if (controllerForExtras != null) {
                MediaMetadata metadata = controllerForExtras.controller.getMetadata();
                PlaybackState playbackState = controllerForExtras.controller.getPlaybackState();
                String packageName = controllerForExtras.getPackageName();
                MediaItemData$Builder builder = MediaItemData.builder();
                CharSequence charSequence = null;
                // If the package cannot be found, a warning is logged and the label becomes the
                // empty string instead of null.
                try {
                    charSequence = this.packageManager.getApplicationLabel(this.packageManager.getApplicationInfo(packageName, 0));
                } catch (PackageManager.NameNotFoundException e) {
                    LogUtil.logW(TAG, e, "Can not find the package label.");
                }
                builder.applicationLabel = charSequence == null ? "" : charSequence.toString();
                MediaItemId mediaItemIdForPackage = getMediaItemIdForPackage(packageName);
                LogUtil.logDOrNotUser(TAG, "%s - %s", MediaControlBackendEventType.MEDIA_LOCAL_SESSION_UPDATE, mediaItemIdForPackage.toString());
                builder.mediaItemId = mediaItemIdForPackage;
                String artistName = null;
                String songTitle = null;
                if (metadata != null) {
                    String metadataArtist = metadata.getString("android.media.metadata.ARTIST");
                    String metadataTitle = metadata.getString("android.media.metadata.TITLE");
                    // Without artist and title, fall back to the media description.
                    if (metadataArtist == null && metadataTitle == null) {
                        // Example: subtitle "Band" and title "Song" give artist "Band" and title
                        // "Song"; an empty subtitle with title "Song" makes "Song" the artist and
                        // leaves the title null, so the notification title fills it below.
                        MediaDescription description = metadata.getDescription();
                        CharSequence title = description.getTitle();
                        CharSequence subtitle = description.getSubtitle();
                        if (!TextUtils.isEmpty(subtitle)) {
                            metadataArtist = subtitle.toString();
                            metadataTitle = title != null ? title.toString() : null;
                        } else if (title != null) {
                            metadataArtist = title.toString();
                        }
                    }
                    artistName = metadataArtist;
                    songTitle = metadataTitle;
                    // ART is preferred over ALBUM_ART; with neither bitmap present, no art token
                    // is requested and the builder's token is not set.
                    Bitmap bitmap = metadata.getBitmap("android.media.metadata.ART");
                    if (bitmap == null) {
                        bitmap = metadata.getBitmap("android.media.metadata.ALBUM_ART");
                    }
                    if (bitmap != null) {
                        builder.albumArtToken = this.mediaStorage.getTokenForBitmap(bitmap, mediaItemIdForPackage);
                    }
                } else {
                    LogUtil.logW(TAG, "Received MediaNotification with no MediaMetadata");
                }
                // A null or empty value from the metadata falls back to the notification's
                // "android.text" and "android.title" extras, with "" as the default.
                if (artistName == null || artistName.isEmpty()) {
                    artistName = notification.extras.getCharSequence("android.text", "").toString();
                }
                if (songTitle == null || songTitle.isEmpty()) {
                    songTitle = notification.extras.getCharSequence("android.title", "").toString();
                }
                builder.artistName = artistName;
                builder.songTitle = songTitle;
                // Without a playback state, previous and next are marked unsupported and the
                // playing flag is left unset.
                if (playbackState == null) {
                    builder.setSupportsPrevious(false);
                    builder.setSupportsNext(false);
                } else {
                    int state = playbackState.getState();
                    // These are PlaybackState.STATE_PLAYING (3), STATE_PAUSED (2) and
                    // STATE_STOPPED (1); other states such as buffering leave the playing flag
                    // unset.
                    if (state == 3) {
                        builder.setPlaying(true);
                    } else if (state == 2 || state == 1) {
                        builder.setPlaying(false);
                    }
                    long actions = playbackState.getActions();
                    // These test the ACTION_SKIP_TO_PREVIOUS (16) and ACTION_SKIP_TO_NEXT (32)
                    // bits; for example, actions 48 enable both and actions 16 enable only
                    // previous.
                    builder.setSupportsPrevious((16 & actions) != 0);
                    builder.setSupportsNext((actions & 32) != 0);
                }
                if (!(playbackState == null || playbackState.getCustomActions() == null)) {
                    for (PlaybackState.CustomAction customAction : playbackState.getCustomActions()) {
                        Bundle extras = customAction.getExtras();
                        // Only custom actions whose extras set the show-on-wear flag to true are
                        // considered.
                        if (extras != null && extras.getBoolean("android.support.wearable.media.extra.CUSTOM_ACTION_SHOW_ON_WEAR")) {
                            String action = customAction.getAction();
                            String name = customAction.getName().toString();
                            String tokenForResource = this.mediaStorage.getTokenForResource(customAction.getIcon(), mediaItemIdForPackage);
                            // Actions with a null action string or an empty name are dropped.
                            if (action != null && !name.isEmpty()) {
                                CustomActionData$Builder customActionBuilder = CustomActionData.builder();
                                ((AutoValue_CustomActionData$Builder) customActionBuilder).action = action;
                                customActionBuilder.setIconToken(tokenForResource);
                                customActionBuilder.setName(name);
                                builder.addCustomAction(customActionBuilder.build());
                            }
                        }
                    }
                }
                Bundle controllerExtras = controllerForExtras.controller.getExtras();
                if (controllerExtras != null) {
                    // Missing keys read as false, so slots are reserved only when the session asks
                    // for them.
                    builder.reserveSpaceForPrevious = controllerExtras.getBoolean("android.support.wearable.media.extra.RESERVE_SLOT_SKIP_TO_PREVIOUS");
                    builder.reserveSpaceForNext = controllerExtras.getBoolean("android.support.wearable.media.extra.RESERVE_SLOT_SKIP_TO_NEXT");
                }
                PendingIntent sessionActivity = controllerForExtras.controller.getSessionActivity();
                // The session's own activity takes precedence; the notification's content intent
                // is the fallback and may also be null.
                if (sessionActivity == null) {
                    sessionActivity = notification.contentIntent;
                }
                builder.tapIntent = sessionActivity;
                // build() runs later on the main thread, against the builder this call has
                // finished filling; the return keeps the missing-controller log below from
                // running.
                this.mainHandler.post(() -> mediaControlManager.addOrUpdateMediaItemData(builder.build(), new LocalMediaSessionControlListener(controllerForExtras)));
                return;
            }
            // Reached only when a token is present but no controller could be made from it; no
            // item is added.
            LogUtil.logE(TAG, "Received media notification with no controller");
        }
    }

    @Override
    public final void onNotificationPosted(StatusBarNotification statusBarNotification, NotificationListenerService.Ranking ranking) {
        // The ranking is not used; posting with a ranking behaves exactly like posting without
        // one.
        onNotificationPosted(statusBarNotification);
    }

    @Override
    public final void onNotificationRemoved(StatusBarNotification statusBarNotification) {
        MediaItemId mediaItemId;
        Notification notification = statusBarNotification.getNotification();
        Bundle bundle = notification.extras;
        // With a token, the key comes from the controller's package, and a null controller means
        // nothing is deleted. Without a token, a MediaStyle notification is keyed by the posting
        // package, and any other notification is ignored.
        if (notificationExtrasHasMediaToken(bundle)) {
            DefaultMediaControllerWrapper controllerForExtras = this.mediaControllerFactory.getControllerForExtras(bundle);
            mediaItemId = controllerForExtras != null ? getMediaItemIdForPackage(controllerForExtras.getPackageName()) : null;
        } else {
            mediaItemId = NotificationUtils.isMediaStyle(notification) ? getMediaItemIdForPackage(statusBarNotification.getPackageName()) : null;
        }
        if (mediaItemId != null) {
            LogUtil.logDOrNotUser(TAG, "%s - %s", MediaControlBackendEventType.MEDIA_LOCAL_SESSION_REMOVED, mediaItemId.toString());
            // The delete goes through the main handler, like additions, so it stays ordered after
            // updates that were already posted.
            this.mainHandler.post(() -> mediaControlManager.deleteMediaItem(mediaItemId));
        }
    }
}
