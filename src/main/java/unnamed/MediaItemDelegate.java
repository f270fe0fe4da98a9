/*
 * Turns media notifications into media items. When a posted notification carries a media session
 * token, the code builds a controller for that session and reads its metadata, playback state,
 * playback info and custom actions into a MediaItemData builder, falling back to notification
 * extras for text. Album art and custom-action icons are written through DefaultMediaStorage and
 * referred to by the tokens it returns. Filled builders and removal ids are not applied here: they
 * are posted to the Handler as MediaItemDelegateTask instances. Plain posts, ranked posts and
 * ranking updates all run the same handling, and one session callback stays registered on the last
 * session seen.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaDescription;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.PlaybackState;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;
import com.google.android.clockwork.common.stream.notificationcollector.NotificationCollectorListener;

public final class MediaItemDelegate implements NotificationListenerCallbacks, NotificationCollectorListener {
    public final MediaControlManager manager;
    private final TileWrapper wrapper;
    private final PackageManager packageManager;
    private final Handler handler;
    private final DefaultMediaStorage mediaStorage;
    /**
     * Callback registered on the controller of the last session handled. A post from a session
     * with a different token unregisters it before a new one is registered, so this class keeps at
     * most one registration live.
     */
    public LocalMediaSessionControlListener sessionListener;

    public MediaItemDelegate(
            TileWrapper wrapper,
            MediaControlManager manager,
            PackageManager packageManager,
            Handler handler,
            DefaultMediaStorage mediaStorage) {
        this.manager = manager;
        this.wrapper = wrapper;
        this.packageManager = packageManager;
        this.handler = handler;
        this.mediaStorage = mediaStorage;
    }

    @Override
    public void onNotificationPosted(StatusBarNotification notification) {
        Notification notification2 = notification.getNotification();
        Bundle extras = notification2.extras;
        if (!hasMediaSession(extras)) {
            return;
        }
        // The controller is built from the session token in the notification extras; if none can
        // be built, the post is logged and dropped.
        Shim shim = this.wrapper.createMediaController(extras);
        if (shim == null) {
            LogUtil.error("MediaNfnListnr", "Received media notification with no controller");
            return;
        }
        MediaMetadata mediaMetadata = ((MediaController) shim.delegate).getMetadata();
        PlaybackState playbackState = ((MediaController) shim.delegate).getPlaybackState();
        String packageName2 = shim.getPackageName2();
        MediaItemDataBuilder builder = MediaItemData.builder();
        MediaController.PlaybackInfo playbackInfo = ((MediaController) shim.delegate).getPlaybackInfo();
        // Remote playback sessions are not handled here.
        if (playbackInfo != null && playbackInfo.getPlaybackType() == 2) {
            return;
        }
        CharSequence charSequence = null;
        try {
            // A failed label lookup is not fatal: the label falls back to an empty string.
            ApplicationInfo applicationInfo = this.packageManager.getApplicationInfo(packageName2, 0);
            charSequence = this.packageManager.getApplicationLabel(applicationInfo);
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.warnWithThrowable("MediaNfnListnr", e, "Can not find the package label.");
        }
        builder.applicationLabel = charSequence == null ? "" : charSequence.toString();
        // The id carries only the package name and the local flag, so every session from one
        // package yields equal ids, and removal builds the same id to match.
        MediaSessionId sessionToken = createSessionData(packageName2);
        LogUtil.debugFormat("MediaNfnListnr", "%s - %s", MediaEvent.MEDIA_LOCAL_SESSION_UPDATE, sessionToken.toString());
        builder.mediaId = sessionToken;
        if (mediaMetadata != null) {
            // getLong gives 0 for a missing duration, which passes this check; only a negative
            // value leaves the builder's duration as it was.
            long mediaDuration = mediaMetadata.getLong(MediaMetadata.METADATA_KEY_DURATION);
            if (mediaDuration >= 0L) {
                builder.duration = mediaDuration;
            }
        }
        if (playbackState != null) {
            builder.playbackSpeed = playbackState.getPlaybackSpeed();
            builder.position = playbackState.getPosition();
            long lastPositionUpdateTime = playbackState.getLastPositionUpdateTime();
            // Converts the elapsed-realtime stamp of the last position update into wall-clock time
            // by subtracting its age from now. Example: wall clock 1,000,000 ms, elapsedRealtime
            // 50,000 and stamp 48,000 give 998,000. A stamp of 0 stays 0.
            builder.lastUpdateTime = lastPositionUpdateTime == 0 ? 0 : System.currentTimeMillis() - (SystemClock.elapsedRealtime() - lastPositionUpdateTime);
        }
        String artist = null;
        String songTitle = null;
        if (mediaMetadata != null) {
            artist = mediaMetadata.getString(MediaMetadata.METADATA_KEY_ARTIST);
            songTitle = mediaMetadata.getString(MediaMetadata.METADATA_KEY_TITLE);
            // When neither artist nor title is set, the description fills them. With a subtitle,
            // the title becomes the song and the subtitle the artist. With no subtitle, the title
            // alone becomes the artist, and the song is left for the notification-title fallback
            // below.
            if (artist == null && songTitle == null) {
                MediaDescription description = mediaMetadata.getDescription();
                CharSequence titleCharSequence = description.getTitle();
                CharSequence subtitleCharSequence = description.getSubtitle();
                if (!TextUtils.isEmpty(subtitleCharSequence)) {
                    if (titleCharSequence != null) {
                        songTitle = titleCharSequence.toString();
                    }
                    artist = subtitleCharSequence.toString();
                } else if (titleCharSequence != null) {
                    artist = titleCharSequence.toString();
                }
            }
            // ART is preferred over ALBUM_ART; the key that storage returns for the bitmap under
            // this session id becomes contentId.
            Bitmap albumArt = mediaMetadata.getBitmap(MediaMetadata.METADATA_KEY_ART);
            if (albumArt == null) {
                albumArt = mediaMetadata.getBitmap(MediaMetadata.METADATA_KEY_ALBUM_ART);
            }
            if (albumArt != null) {
                builder.contentId = this.mediaStorage.storeBitmap(albumArt, sessionToken);
            }
        } else {
            LogUtil.warn("MediaNfnListnr", "Received MediaNotification with no MediaMetadata");
        }
        String finalArtist = artist;
        // Empty or missing text falls back to the notification's text and title extras with an
        // empty default, so artist and song are non-null from here on.
        if (artist == null || artist.isEmpty()) {
            finalArtist = notification2.extras.getString(Notification.EXTRA_TEXT, "");
        }
        String finalSong = songTitle;
        if (songTitle == null || songTitle.isEmpty()) {
            finalSong = notification2.extras.getString(Notification.EXTRA_TITLE, "");
        }
        builder.artist = finalArtist;
        builder.song = finalSong;
        // Without a playback state, no skipping is offered and the playing state is left unset;
        // states other than playing, paused or stopped also leave it as the builder had it.
        if (playbackState == null) {
            builder.setSupportsPrevious(false);
            builder.setSupportsNext(false);
        } else {
            int state = playbackState.getState();
            if (state == 3 /* STATE_PLAYING */) {
                builder.setPlayingState(true);
            } else if (state == 2 /* STATE_PAUSED */ || state == 1 /* STATE_STOPPED */) {
                builder.setPlayingState(false);
            }
            long actions = playbackState.getActions();
            // Skip support comes from bits of the action mask. For example, actions 48 enables
            // both, 16 only previous, and 0 neither.
            builder.setSupportsPrevious((16 & actions) != 0);
            builder.setSupportsNext((actions & 32) != 0);
        }
        if (playbackState != null && playbackState.getCustomActions() != null) {
            for (PlaybackState.CustomAction customAction : playbackState.getCustomActions()) {
                Bundle bundle = customAction.getExtras();
                if (bundle != null && bundle.getBoolean("android.support.wearable.media.extra.CUSTOM_ACTION_SHOW_ON_WEAR")) {
                    String action = customAction.getAction();
                    String name = customAction.getName().toString();
                    DefaultMediaStorage mediaStorage = this.mediaStorage;
                    Bitmap icon;
                    try {
                        // The icon comes from the media app's own resources; if the package is
                        // missing or decoding yields null, the whole action is skipped.
                        icon = BitmapFactory.decodeResource(this.packageManager.getResourcesForApplication(packageName2), customAction.getIcon());
                    } catch (PackageManager.NameNotFoundException e) {
                        icon = null;
                    }
                    if (icon == null) {
                        continue;
                    }
                    ContentWriter bitmapWriter = new ContentWriter(icon, 0);
                    // The token is derived from the icon's pixels and the session's package, and
                    // the icon is stored under this session before any action refers to it.
                    String customActionToken = DefaultMediaStorage.buildKey(DefaultMediaStorage.toPixelBytes(icon), sessionToken.packageName);
                    mediaStorage.writeAndRegister(bitmapWriter, sessionToken, customActionToken);
                    // An action with a null action string or an empty name is not added, though
                    // its icon has already been stored.
                    if (action != null && !name.isEmpty()) {
                        ActionBuilder actionBuilder = CustomActionData2.builder();
                        actionBuilder.setAction(action);
                        actionBuilder.iconToken = customActionToken;
                        actionBuilder.setName(name);
                        CustomActionData2 actionData = actionBuilder.buildAction();
                        builder.addCustomAction(actionData);
                    }
                }
            }
        }
        Bundle controllerExtras = ((MediaController) shim.delegate).getExtras();
        if (controllerExtras != null) {
            // Absent keys read as false, so slots are reserved only when the session asks for
            // them.
            builder.reserveSpaceForPrevious = controllerExtras.getBoolean("android.support.wearable.media.extra.RESERVE_SLOT_SKIP_TO_PREVIOUS");
            builder.reserveSpaceForNext = controllerExtras.getBoolean("android.support.wearable.media.extra.RESERVE_SLOT_SKIP_TO_NEXT");
        }
        PendingIntent sessionActivity = ((MediaController) shim.delegate).getSessionActivity();
        PendingIntent contentIntent;
        // The session's own activity is preferred as the tap target; the notification's content
        // intent is the fallback.
        if (sessionActivity == null) {
            contentIntent = notification2.contentIntent;
        } else {
            contentIntent = sessionActivity;
        }
        builder.contentIntent = contentIntent;
        boolean remoteVolumeControl = playbackInfo == null ? false : playbackInfo.getVolumeControl() == 2;
        builder.supportsAbsoluteVolume = remoteVolumeControl;
        builder.maxRating = playbackInfo == null ? -1 : playbackInfo.getMaxVolume();
        // The volume is the ratio of current to maximum, e.g. 6 of 15 gives 0.4; without playback
        // info it is not set.
        if (playbackInfo != null) {
            builder.volume = (float) playbackInfo.getCurrentVolume() / (float) playbackInfo.getMaxVolume();
        }
        // Re-registering only on a token change keeps repeated posts from one session from
        // stacking callbacks.
        if (this.sessionListener == null || !this.sessionListener.session.getSessionToken2().equals(shim.getSessionToken2())) {
            if (this.sessionListener != null) {
                ((MediaController) this.sessionListener.session.delegate).unregisterCallback(this.sessionListener);
            }
            this.sessionListener = new LocalMediaSessionControlListener(shim);
            ((MediaController) this.sessionListener.session.delegate).registerCallback(this.sessionListener);
        }

        // The builder is handed over unbuilt, and the remaining work runs later on the handler's
        // thread. Posts use code 12 and removals use code 11.
        this.handler.post(new MediaItemDelegateTask(this, builder, 12));
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification notification) {
        Notification notification2 = notification.getNotification();
        Bundle extras = notification2.extras;
        MediaSessionId mediaDataSourceId = null;
        // Session notifications are keyed by the controller's package, as posts are. Other
        // notifications that CompanionUtil counts as media are keyed by the posting package.
        // Anything else yields no id and posts nothing.
        if (hasMediaSession(extras)) {
            Shim createMediaController = this.wrapper.createMediaController(extras);
            if (createMediaController != null) {
                mediaDataSourceId = createSessionData(createMediaController.getPackageName2());
            }
        } else if (CompanionUtil.isMediaNotification(notification2)) {
            mediaDataSourceId = createSessionData(notification.getPackageName());
        }
        if (mediaDataSourceId != null) {
            LogUtil.debugFormat("MediaNfnListnr", "%s - %s", MediaEvent.MEDIA_LOCAL_SESSION_REMOVED, mediaDataSourceId.toString());
            this.handler.post(new MediaItemDelegateTask(this, mediaDataSourceId, 11));
        }
    }

    @Override
    public void onListenerConnected() {
    }

    @Override
    public void onListenerDisconnected() {
    }

    @Override
    public void onInterruptionFilterChanged(int interruptionFilter) {
    }

    @Override
    public void onNotificationRankingUpdate(StatusBarNotification sbn, NotificationListenerService.Ranking ranking) {
        onNotificationPosted(sbn);
    }

    @Override
    public void onRankingsUpdated(StatusBarNotification[] notifications, NotificationListenerService.Ranking[] rankings) {
    }

    /** The launcher's stream collector hands posts with their ranking; handled as a plain post. */
    @Override
    public void onNotificationPosted(StatusBarNotification sbn, NotificationListenerService.Ranking ranking) {
        onNotificationPosted(sbn);
    }

    @Override
    public void onInitialNotifications(StatusBarNotification[] notifications, NotificationListenerService.Ranking[] rankings) {
    }

    /**
     * True only when the extras exist and hold a non-null session token parcelable.
     */
    private static boolean hasMediaSession(Bundle bundle) {
        return bundle != null && bundle.getParcelable(Notification.EXTRA_MEDIA_SESSION) != null;
    }

    private static final MediaSessionId createSessionData(String packageName) {
        return new MediaSessionId(packageName, true);
    }
}
