/*
 * Builds the watch's media-controls stream item and keeps a local MediaSession in step with the
 * media state passed to createAndPostMediaControlData. Each post creates the session in the shared
 * MediaSessionWrapper if there is none. It then overwrites the session's metadata, playback state,
 * callback, remote volume provider, extras, queue and session activity. Finally it posts a local
 * stream item tagged "media_controls" that carries the session token plus any overflow, rating or
 * browse actions. deleteAllItems cancels that item and releases the session, so the next post
 * starts a fresh one; every public method asserts it runs on the main thread.
 */
package com.google.android.clockwork.home.media;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaDescription;
import android.media.MediaMetadata;
import android.media.Rating;
import android.media.session.MediaSession;
import android.media.session.PlaybackState;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.NotificationCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.util.Log;

import com.google.android.clockwork.common.concurrent.ThreadUtils;
import com.google.android.clockwork.common.stream.StreamItemDataImpl;
import com.google.android.clockwork.common.stream.StreamItemIdAndRevision;
import com.google.android.clockwork.common.stream.StreamItemIdAndRevision$Builder;
import com.google.android.clockwork.common.stream.imageproviders.ImageProviders;
import com.google.android.clockwork.common.stream.timeline.StreamTimeline;
import com.google.android.clockwork.common.stream.timeline.StreamTimelineEventType;
import com.google.android.clockwork.home.media.browser.MediaBrowserActivity;
import com.google.android.clockwork.host.GKeys;
import com.google.android.clockwork.stream.StreamClient;
import com.google.android.libraries.stitch.binder.BinderProvider;
import com.google.android.wearable.app.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.common.base.Preconditions;

import com.google.android.clockwork.common.stream.StreamItemDataImpl$Builder;

/** Posts the media controls stream item and mirrors the media state into a local MediaSession. */
public final class MediaStreamItemCreator implements MediaControlDataCreator {
    private final Context context;
    private final StreamClient streamClient;
    private final StreamTimeline timeline;
    /**
     * Holds the MediaSession this class creates on first post, reuses across later posts and
     * releases in deleteAllItems; it is shared state, so all access is kept to the main thread.
     */
    private final MediaSessionWrapper mediaSessionWrapper;
    /**
     * Set by the constructor and replaceable through setMediaControlListener; not read anywhere in
     * this class's own methods.
     */
    public MediaControlListener mediaControlListener;
    /**
     * Installed on the session with setCallback at every post, so a callback swapped in through
     * the setter only takes effect at the next createAndPostMediaControlData.
     */
    private RemoteSessionCallback remoteSessionCallback;

    public MediaStreamItemCreator(Context context, StreamClient streamClient,
                                  MediaSessionWrapper mediaSessionWrapper,
                                  MediaControlListener mediaControlListener,
                                  RemoteSessionCallback remoteSessionCallback,
                                  StreamTimeline timeline) {
        this.mediaControlListener = mediaControlListener;
        this.remoteSessionCallback = remoteSessionCallback;

        this.context = context;
        this.streamClient = streamClient;
        this.mediaSessionWrapper = mediaSessionWrapper;
        this.timeline = timeline;
    }

    /**
     * The key is only recorded in the timeline; because a single media item exists per package,
     * deleting by key is the same as deleting everything.
     */
    public void deleteItem(String notifKey) {
        ThreadUtils.checkOnMainThread();
        timeline.add(StreamTimelineEventType.MEDIA_CREATOR_DELETE_STREAM_ITEM, notifKey);
        deleteAllItems();
    }

    public void deleteAllItems() {
        ThreadUtils.checkOnMainThread();
        StreamItemIdAndRevision$Builder idBuilder = StreamItemIdAndRevision.newBuilder()
                .setPackageName(context.getPackageName());
        // The tag must match the one createAndPostMediaControlData puts on its item, or the cancel
        // would miss the posted media controls.
        idBuilder.tag = "media_controls";
        idBuilder.id = 0;
        idBuilder.notifKey = null;
        streamClient.cancel(idBuilder.build());

        // The session is released before the field is nulled, so the next post sees an empty
        // wrapper and builds a new session rather than touching a released one.
        if (!mediaSessionWrapper.isSessionEmpty()) {
            Preconditions.checkNotNull(mediaSessionWrapper.mediaSession);
            mediaSessionWrapper.mediaSession.release();
            mediaSessionWrapper.mediaSession = null;
        }
    }

    public void setMediaControlListener(MediaControlListener listener) {
        ThreadUtils.checkOnMainThread();
        this.mediaControlListener = listener;
    }

    public void setRemoteSessionCallback(RemoteSessionCallback remoteSessionCallback) {
        ThreadUtils.checkOnMainThread();
        this.remoteSessionCallback = remoteSessionCallback;
    }

    public void destroy() {
        ThreadUtils.checkOnMainThread();
        deleteAllItems();
    }

    public void createAndPostMediaControlData(String primaryText, String secondaryText,
                                              String idText, String message,
                                              BitmapDrawable imageBitmap, boolean isMediaPlaying,
                                              MediaItemData$ThumbRating rating,
                                              int availableActions,
                                              List playlist,
                                              List customActions,
                                              long activeQueueItemId, String nodeId,
                                              boolean isBrowsable, String packageName,
                                              String applicationLabel,
                                              boolean hasBackgroundColor, int backgroundColor,
                                              boolean reserveSkipToPrevious,
                                              boolean reserveSkipToNext, float playbackSpeed,
                                              Handler handler) {
        ThreadUtils.checkOnMainThread();
        Preconditions.checkNotNull(primaryText);
        Preconditions.checkNotNull(secondaryText);
        Preconditions.checkNotNull(applicationLabel);
        Preconditions.checkNotNull(packageName);

        // Keeps the card from showing blank text, e.g. primary "" and secondary "" with label
        // "Music" puts "Music" in the artist field and leaves the title empty.
        if (primaryText.isEmpty() && secondaryText.isEmpty()) {
            primaryText = applicationLabel;
        }

        StreamItemDataImpl$Builder itemBuilder = new StreamItemDataImpl$Builder();
        itemBuilder.localPackageName = context.getPackageName();
        itemBuilder.tag = "media_controls";

        // Bit 0x1 of availableActions marks skip to previous, bit 0x80 skip to next
        boolean supportsSkipPrevious = (availableActions & 0x1) != 0;
        boolean supportsSkipNext = (availableActions & 0x80) != 0;

        // Custom actions in the session take the skip slots that are neither used nor reserved
        int maxCustomActions = 0;
        if (customActions != null) {
            if (!supportsSkipPrevious && !reserveSkipToPrevious) {
                maxCustomActions++;
            }
            if (!supportsSkipNext && !reserveSkipToNext) {
                maxCustomActions++;
            }
            // Clamping to the list size means the session loop below never indexes past the end,
            // and the overflow loop starts where this one stops.
            maxCustomActions = Math.min(maxCustomActions, customActions.size());
        }

        // The rating holder itself must be non-null since it is dereferenced here; only the
        // wrapped Rating may be null, which disables the rating metadata, action and buttons.
        Rating mediaSessionRating = rating.rating;

        // If a MediaSession hasn't been initialized already, make a new one
        if (mediaSessionWrapper.isSessionEmpty()) {
            mediaSessionWrapper.mediaSession = new MediaSession(mediaSessionWrapper.context,
                    "media_control_receiver_session");
        }

        // Set the metadata
        MediaMetadata.Builder metadataBuilder = new MediaMetadata.Builder()
                .putString(MediaMetadata.METADATA_KEY_ARTIST, primaryText)
                .putString(MediaMetadata.METADATA_KEY_TITLE, secondaryText);
        if (idText != null) {
            metadataBuilder.putString(MediaMetadata.METADATA_KEY_MEDIA_ID, idText);
        }
        if (message != null) {
            metadataBuilder.putString(MediaMetadata.METADATA_KEY_ALBUM, message);
        }
        if (imageBitmap != null) {
            metadataBuilder.putBitmap(MediaMetadata.METADATA_KEY_ALBUM_ART, imageBitmap.getBitmap());
        }
        if (mediaSessionRating != null) {
            metadataBuilder.putRating(MediaMetadata.METADATA_KEY_USER_RATING, mediaSessionRating);
        }

        Preconditions.checkNotNull(mediaSessionWrapper.mediaSession);
        mediaSessionWrapper.mediaSession.setMetadata(metadataBuilder.build());

        // Set the playback state
        PlaybackState.Builder playbackStateBuilder = new PlaybackState.Builder();
        // Position is always reported as 0 and speed as 1.0 or 0.0 only; the state carries playing
        // versus paused, not progress.
        if (isMediaPlaying) {
            playbackStateBuilder.setState(PlaybackState.STATE_PLAYING, 0L, 1.0f);
        } else {
            playbackStateBuilder.setState(PlaybackState.STATE_PAUSED, 0L, 0.0f);
        }

        // Set the actions
        // Always supported actions
        long actions = PlaybackState.ACTION_PAUSE | PlaybackState.ACTION_PLAY;

        if (supportsSkipPrevious) {
            actions |= PlaybackState.ACTION_SKIP_TO_PREVIOUS;
        }
        if (supportsSkipNext) {
            actions |= PlaybackState.ACTION_SKIP_TO_NEXT;
        }
        if (mediaSessionRating != null) {
            actions |= PlaybackState.ACTION_SET_RATING;
        }
        playbackStateBuilder.setActions(actions);

        if (customActions != null) {
            // Always holds because of the clamp above; a failure here would mean the slot count
            // was computed without that clamp.
            Preconditions.checkArgument(maxCustomActions <= customActions.size(),
                    "numberOfCustomActions must be less than or equal to the size of customActions");
            for (int i = 0; i < maxCustomActions; i++) {
                CustomActionData customActionData = (CustomActionData) customActions.get(i);
                Bundle actionExtras = new Bundle();
                // The real icon travels as a bitmap in the extras; the resource passed to the
                // builder is a fixed generic icon.
                actionExtras.putParcelable("com.google.android.wearable.stream.ACTION_ICON_BITMAP",
                        customActionData.icon.getBitmap());
                actionExtras.putBoolean("android.support.wearable.media.extra.CUSTOM_ACTION_SHOW_ON_WEAR",
                        true);
                PlaybackState.CustomAction action = new PlaybackState.CustomAction
                        .Builder(customActionData.action, customActionData.name,
                        R.drawable.ic_full_more)
                        .setExtras(actionExtras)
                        .build();
                playbackStateBuilder.addCustomAction(action);
            }
        }

        // Zero is treated as no active item, so the queue id is left unset rather than set to 0.
        if (activeQueueItemId != 0L) {
            playbackStateBuilder.setActiveQueueItemId(activeQueueItemId);
        }

        Preconditions.checkNotNull(mediaSessionWrapper.mediaSession);
        mediaSessionWrapper.mediaSession.setPlaybackState(playbackStateBuilder.build());

        // Set the remote session callback
        Preconditions.checkNotNull(mediaSessionWrapper.mediaSession);
        // Transport commands from controllers of this session are delivered to the callback on the
        // given handler.
        mediaSessionWrapper.mediaSession.setCallback(remoteSessionCallback, handler);

        // Set the volume provider
        Preconditions.checkNotNull(mediaSessionWrapper.mediaSession);
        // Switches the session to remote playback so volume changes go to a provider that refers
        // back to this creator.
        mediaSessionWrapper.mediaSession.setPlaybackToRemote(new RemoteSessionVolumeProvider(this));

        // Set Extras
        Bundle extras = new Bundle();
        if (hasBackgroundColor) {
            extras.putInt("android.support.wearable.media.controls_receiver_background_color",
                    backgroundColor);
        }
        // Reserve flags are written on every post, while the background colour key appears only
        // when hasBackgroundColor is set.
        extras.putBoolean("android.support.wearable.media.extra.RESERVE_SLOT_SKIP_TO_PREVIOUS",
                reserveSkipToPrevious);
        extras.putBoolean("android.support.wearable.media.extra.RESERVE_SLOT_SKIP_TO_NEXT",
                reserveSkipToNext);
        Preconditions.checkNotNull(mediaSessionWrapper.mediaSession);
        mediaSessionWrapper.mediaSession.setExtras(extras);

        // Set the queue
        if (playlist != null && !playlist.isEmpty()) {
            List<MediaSession.QueueItem> queue = convertToQueueItems(playlist);
            Preconditions.checkNotNull(mediaSessionWrapper.mediaSession);
            mediaSessionWrapper.mediaSession.setQueue(queue);
        }

        // Set the session activity
        Preconditions.checkNotNull(mediaSessionWrapper.mediaSession);
        MediaSession.Token sessionToken = mediaSessionWrapper.mediaSession.getSessionToken();
        Preconditions.checkNotNull(mediaSessionWrapper.mediaSession.getSessionToken());
        // Using the token's hash as request code gives each session its own broadcast
        // PendingIntent; FLAG_UPDATE_CURRENT then refreshes the token extra on a matching one.
        int pendingIntentCode = mediaSessionWrapper.mediaSession.getSessionToken().hashCode();
        Intent intent = new Intent(
                "com.google.android.clockwork.home.module.mediastatus.ACTION_MEDIA_OPEN_CONTROLS");
        intent.putExtra("media_session_token", sessionToken);
        PendingIntent sessionPendingIntent = PendingIntent.getBroadcast(context, pendingIntentCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        Preconditions.checkNotNull(mediaSessionWrapper.mediaSession);
        mediaSessionWrapper.mediaSession.setSessionActivity(sessionPendingIntent);

        Preconditions.checkNotNull(mediaSessionWrapper.mediaSession);
        MediaSession mediaSession = mediaSessionWrapper.mediaSession;
        // The compat token is what the stream item carries so the card can attach to this session.
        MediaSessionCompat.Token compatToken =
                MediaSessionCompat.Token.fromToken(mediaSession.getSessionToken());

        // Set up a delete intent
        PendingIntent deletePendingIntent = PendingIntent.getBroadcast(
                context, 0, new Intent("com.google.android.clockwork.mediacontrol.DISMISS"),
                PendingIntent.FLAG_UPDATE_CURRENT);

        // Marked ongoing only while playing; the delete intent broadcasts a fixed DISMISS action
        // with request code 0.
        itemBuilder.ongoing = isMediaPlaying;
        itemBuilder.deleteIntent = deletePendingIntent;
        itemBuilder.localOnly = true;
        itemBuilder.mediaStyle = true;

        // Provide everything to post the stream item
        itemBuilder.appTag = "media_control";

        // The builder's image-provider object is filled in place; the settings and actions added
        // to it are part of the item built at the end.
        ImageProviders imageProviders = itemBuilder.mainPageBuilder$9HHMUR9FCTNMUPRCCKNM2RJ4E9NMIP1FCDM6UORBETNN4QPFCDNMQRBFDONN6T3ICLGMQBQJEHP6AOBD95Q6ARAGC5JMA922ELKMOP35E8TG____0;

        imageProviders.streamItemImageLoader = ImageProviders.newResourceBasedProvider(context,
                0, context.getApplicationInfo().icon);
        imageProviders.mediaNotification = true;
        imageProviders.mediaSessionToken = compatToken;
        imageProviders.hintHideIcon = true;

        // Rating actions are offered only when a skip action is available
        int availableRatingActions = availableActions & 0x81;
        // A non-empty custom list takes precedence over rating buttons, even when every custom
        // action already fit into the session and no overflow action is added.
        if (customActions != null && !customActions.isEmpty()) {
            // Custom actions that did not fit into the session become notification actions
            if (customActions != null) {
                // Starts at maxCustomActions, so only actions that did not get a session slot
                // become notification actions.
                for (int i = maxCustomActions; i < customActions.size(); i++) {
                    CustomActionData customActionData = (CustomActionData) customActions.get(i);
                    String title = customActionData.name;
                    BitmapDrawable icon = customActionData.icon;
                    String action = customActionData.action;

                    Intent commandIntent = new Intent("com.google.android.clockwork.mediacontrol.COMMAND")
                            .putExtra("custom_action", action);
                    // All command intents share one action string, and PendingIntent identity
                    // ignores extras, so the request code from the action's hash is what keeps
                    // each custom action's intent apart.
                    int actionRequestCode = action.hashCode();
                    PendingIntent pendingIntent = PendingIntent.getBroadcast(context, actionRequestCode,
                            commandIntent, PendingIntent.FLAG_UPDATE_CURRENT);

                    NotificationCompat.Action.Builder builder = new NotificationCompat.Action.Builder(
                            /* icon = */0, title, pendingIntent);
                    builder.getExtras()
                            .putParcelable("com.google.android.wearable.stream.ACTION_ICON_BITMAP",
                                    icon.getBitmap());
                    builder.getExtras().putString("action_log_label", "custom");
                    imageProviders.addAction(builder.build());
                }
            }
        } else if (mediaSessionRating != null && availableRatingActions != 0) {
            // Traced: rated thumbs-up gives an up button with value 0 and a down button with -1;
            // unrated gives up 1 and down -1; rated thumbs-down gives up 1 and down 0.
            if (mediaSessionRating.isRated() && mediaSessionRating.isThumbUp()) {
                addRatingAction(imageProviders, 0, R.drawable.ic_full_thumbsup_selected,
                        R.string.av_thumbs_up);
            } else {
                addRatingAction(imageProviders, 1,
                        R.drawable.ic_full_thumbsup_unselected, R.string.av_thumbs_up);
            }

            if (mediaSessionRating.isRated() && !mediaSessionRating.isThumbUp()) {
                addRatingAction(imageProviders, 0,
                        R.drawable.ic_full_thumbsdown_selected, R.string.av_thumbs_down);
            } else {
                addRatingAction(imageProviders, -1,
                        R.drawable.ic_full_thumbsdown_unselected, R.string.av_thumbs_down);
            }
        }
        // Browsing needs both the server flag and a browsable source; otherwise no browse action
        // is added.
        if ((Boolean) GKeys.ENABLE_MEDIA_BROWSING.retrieve() && isBrowsable) {
            String appLabel;
            if (applicationLabel == null) {
                if (Log.isLoggable("MediaStreamCreator", Log.DEBUG)) {
                    Log.d("MediaStreamCreator", "browsing is supported with no applicationLabel");
                }
                appLabel = "";
            } else {
                appLabel = applicationLabel;
            }
            // Only logged; the browse intent is still built with the null node id.
            if (nodeId == null) {
                Log.e("MediaStreamCreator", "attemping to add remote browse activity for unknown node");
            }
            // FLAG_CANCEL_CURRENT drops any earlier browse PendingIntent with request code 0, so
            // holders of an older one can no longer launch it.
            PendingIntent browsePendingIntent = PendingIntent.getActivity(context, 0,
                    MediaBrowserActivity.createIntent(context, nodeId, packageName, null,
                            appLabel, backgroundColor)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK), PendingIntent.FLAG_CANCEL_CURRENT);
            NotificationCompat.Action.Builder builder = new NotificationCompat.Action.Builder(
                    R.drawable.ic_full_more, context.getString(R.string.action_browse),
                    browsePendingIntent);
            builder.getExtras().putString("action_log_label", "browse");
            imageProviders.addAction(builder.build());
        }
        // Posting replaces the existing media item, since each post uses the same tag and package
        // that deleteAllItems cancels.
        streamClient.post(itemBuilder.buildWithChangeLog(null), 0, null);
    }

    /**
     * Turns playlist entries into session queue items, keeping order and building each description
     * from the entry's title, subtitle, description and media id. A null playlist gives an empty
     * list, and the caller passes only non-empty lists.
     */
    private static List<MediaSession.QueueItem> convertToQueueItems(List<PlaylistItemData> playlist) {
        if (playlist == null) {
            return Collections.emptyList();
        }
        List<MediaSession.QueueItem> queueItems = new ArrayList<>(playlist.size());
        for (PlaylistItemData item : playlist) {
            MediaDescription description = new MediaDescription.Builder()
                    .setDescription(item.description)
                    .setMediaId(item.mediaId)
                    .setTitle(item.title)
                    .setSubtitle(item.subtitle)
                    .build();
            long queueId = item.queueId;
            // Entries with a negative queue id, e.g. -1, are left out of the queue and only
            // reported at debug level, so the result can be shorter than the input.
            if (queueId >= 0L) {
                queueItems.add(new MediaSession.QueueItem(description, queueId));
                continue;
            }
            if (Log.isLoggable("MediaStreamCreator", Log.DEBUG)) {
                Log.d("MediaStreamCreator",
                        "error setting QueueItem " + description + ". QueueId must be defined");
            }
        }
        return queueItems;
    }

    /**
     * Accepts only 0, 1 or -1, and any other value throws. The value is both the rating extra and
     * the request code, so each value gets its own PendingIntent, whose extra FLAG_UPDATE_CURRENT
     * keeps current.
     */
    private void addRatingAction(
            ImageProviders imageProviders, int newRating, int icon, int msgResId) {
        if (newRating != 0
                && newRating != -1
                && newRating != 1) {
            throw new IllegalArgumentException("Unexpected rating value: " + newRating);
        }
        Intent intent = new Intent("com.google.android.clockwork.mediacontrol.COMMAND")
                .putExtra("rating", newRating);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, newRating, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Action.Builder builder = new NotificationCompat.Action.Builder(
                icon, context.getString(msgResId), pendingIntent);
        builder.getExtras().putString("action_log_label", "rating");
        imageProviders.addAction(builder.build());
    }
}
