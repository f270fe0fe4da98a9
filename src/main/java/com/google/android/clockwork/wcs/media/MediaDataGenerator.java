/*
 * Holds the state of one generated media item, builds a MediaItemData from it and passes the
 * result to MediaControlManager on the UI executor. Callers set the id, text fields, listener,
 * play state and volume directly on the public fields. GeneratorMediaControlListener changes the
 * play state and volume, then calls createAndPostItem again with the stored text fields. The built
 * item is kept in mediaItemData, and the queued task reads it from there.
 */
package com.google.android.clockwork.wcs.media;

import android.content.Context;

import com.google.android.clockwork.common.concurrent.IExecutors;
import com.google.android.clockwork.common.concurrent.WrappedCwRunnable;

import dagger.Lazy;

public final class MediaDataGenerator {
    public String albumArt;
    public String appName;
    public String artistName;
    public final Context context;
    public boolean currentPlayingState = false;
    public float currentVolume = 0.5f;
    private final Lazy executors;
    public final Lazy mediaControlManager;
    public MediaControlListener mediaControlListener;
    public MediaItemData mediaItemData;
    public MediaItemId mediaItemId;
    public final Lazy mediaStorage;
    public String songTitle;

    public MediaDataGenerator(Context context, Lazy executors, Lazy mediaStorage, Lazy mediaControlManager) {
        this.context = context;
        this.mediaControlManager = mediaControlManager;
        this.executors = executors;
        this.mediaStorage = mediaStorage;
    }

    /**
     * The arguments go into the item but are not stored back into the fields, while the id, play
     * state and volume come from the fields. Previous and next are always reported as unsupported,
     * and tapping opens the media control gateway activity.
     */
    public final void createAndPostItem(String artistName, String songTitle, String appName, String albumArt) {
        MediaItemData$Builder builder = MediaItemData.builder();
        builder.mediaItemId = this.mediaItemId;
        builder.setPlaying(this.currentPlayingState);
        builder.artistName = artistName;
        builder.songTitle = songTitle;
        builder.applicationLabel = appName;
        builder.setSupportsPrevious(false);
        builder.setSupportsNext(false);
        builder.volume = this.currentVolume;
        builder.albumArtToken = albumArt;
        builder.tapIntent = MediaControlManager.getMediaControlGatewayActivityPendingIntent(this.context);
        this.mediaItemData = builder.build();
        ((IExecutors) this.executors.get()).getUiExecutor().execute(new WrappedCwRunnable("CreateRetailMediaItemData", new Runnable() {
            public final void run() {
                MediaDataGenerator mediaDataGenerator = MediaDataGenerator.this;
                ((MediaControlManager) mediaDataGenerator.mediaControlManager.get()).addOrUpdateMediaItemData(mediaDataGenerator.mediaItemData, mediaDataGenerator.mediaControlListener);
            }
        }));
    }
}
