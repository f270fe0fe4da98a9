/*
 * Simulates a single playing song for retail demos. The listener created in initialize handles
 * play, pause, volume and rating commands by updating three state fields and rebuilding the item
 * through createAndPostItem; skip, queue and custom actions do nothing. generateData sets the item
 * id and posts the first item, and each later command posts a fresh snapshot of the same song with
 * the new state. The built item reaches the MediaControlManager through the supplied Handler.
 * initialize must run before generateData, or the posted item carries a null listener.
 */
package com.google.android.clockwork.home.module.retaildata;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.media.Rating;
import android.os.Bundle;
import android.os.Handler;

import com.google.android.clockwork.home.media.MediaControlListener;
import com.google.android.clockwork.home.media.MediaControlListener.VolumeDirection;
import com.google.android.clockwork.home.media.MediaControlManager;
import com.google.android.clockwork.home.media.MediaItemData;
import com.google.android.clockwork.home.media.MediaItemData$Builder;
import com.google.android.clockwork.home.media.MediaItemData$ThumbRating;
import com.google.android.clockwork.home.media.MediaItemId;
import com.google.android.wearable.app.R;

/**
 * Generates data for the media feature in Retail. Allows for play/pause, thumbs rating and
 * vol down/up.
 */
public final class MediaDataGenerator implements RetailDataGenerator {
    // Independent state variables for media.
    boolean currentPlayingState = false;
    /**
     * Volume stays within 0 to 1, and each adjustment moves it by a tenth times the direction's
     * command.
     */
    float currentVolume = 0.5f;
    MediaItemData$ThumbRating currentRating = MediaItemData$ThumbRating.RATING_THUMBS_UNRATED;
    private final Context context;
    final MediaControlManager mediaControlManager;
    private final String packageName;

    /**
     * Set in generateData and reused by every later post, so each update carries the same id.
     */
    private MediaItemId mediaItemId;
    private MediaControlListener mediaControlListener;

    /**
     * Posts go through this handler, so the manager is updated on the handler's thread whichever
     * thread calls the listener.
     */
    private final Handler mainHandler;

    public MediaDataGenerator(Context context, Handler mainHandler) {
        this.context = context;
        this.mediaControlManager = (MediaControlManager) MediaControlManager.INSTANCE.get(context);
        this.packageName = context.getPackageName();
        this.mainHandler = mainHandler;
    }

    @Override
    public void initialize() {

        this.mediaControlListener =
        new MediaControlListener() {

            @Override
            public void onPlay() {
                currentPlayingState = true;
                createAndPostItem();
            }

            @Override
            public void onPause() {
                currentPlayingState = false;
                createAndPostItem();
            }

            @Override
            public void onSkipToNext() {
                // No-op for Retail.
            }

            @Override
            public void onSkipToPrevious() {
                // No-op for Retail.
            }

            @Override
            public void onAdjustVolume(VolumeDirection direction) {
                // For example, 0.95 with a command of 1 gives 1.05, which is clamped to 1; the
                // lower bound clamps to 0 the same way.
                currentVolume = Math.min(Math.max(currentVolume + direction.audioManagerCommand * 0.1f, 0f), 1f);
                createAndPostItem();
            }

            @Override
            public void onSetRating(Rating rating) {
                // A null rating leaves the state unchanged and posts nothing.
                if (rating == null) return;

                // Thumb ratings map to up, down or unrated according to isRated and isThumbUp. Any
                // other rating style sets RATING_NOT_THUMBS.
                if (rating.getRatingStyle() == Rating.RATING_THUMB_UP_DOWN) {
                    if (rating.isRated())
                        if (rating.isThumbUp())
                            currentRating = MediaItemData$ThumbRating.RATING_THUMBS_UP;
                        else
                            currentRating = MediaItemData$ThumbRating.RATING_THUMBS_DOWN;
                    else
                        currentRating = MediaItemData$ThumbRating.RATING_THUMBS_UNRATED;
                } else {
                    currentRating = MediaItemData$ThumbRating.RATING_NOT_THUMBS;
                }

                createAndPostItem();
            }

            @Override
            public void onSkipToQueueItem(long id) {
                // No-op for Retail.
            }

            @Override
            public void onCustomAction(String action, Bundle extras) {
                // No-op for Retail.
            }
        };
    }

    @Override
    public void generateData() {
        // Each generateData call creates a new id before the first post.
        this.mediaItemId = new MediaItemId(packageName, false);
        createAndPostItem();
    }

    /** Creates a media item with the current state and posts it to the media controller. */
    void createAndPostItem() {
        // The artwork is reloaded and cast on every post, so the resource must be a bitmap
        // drawable or the cast fails.
        BitmapDrawable albumArt =
            (BitmapDrawable) context.getResources().getDrawable(R.drawable.retail_music_artwork, null);

        MediaItemData$Builder builder = MediaItemData.builder();
        builder.mediaItemId = this.mediaItemId;
        builder = builder.setPlaying(currentPlayingState);
        builder.artistName = "Gossling";
        builder.songTitle = "Harvest of Gold";
        builder.applicationLabel = "Music";
        // Previous and next are advertised as unsupported, matching the no-op skip handlers.
        builder = builder.setSupportsPrevious(false).setSupportsNext(false);
        builder.rating = currentRating;
        builder.volume = currentVolume;
        builder.mediaControlListener = this.mediaControlListener;
        builder.albumArt = albumArt;
        builder.tapIntent = MediaControlManager.mediaControlsActivityIntent(context);
        // The item is built on the caller's thread and only the manager call is deferred, so it
        // carries the state from the moment it was built.
        final MediaItemData data = builder.build();

        // Hand the data to the media controller on the main thread.
        mainHandler.post(() -> mediaControlManager.addOrUpdateMediaItemData(data));
    }
}
