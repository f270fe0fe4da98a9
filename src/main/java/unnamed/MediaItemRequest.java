/*
 * Builds a MediaItemData from the request's current fields and hands it to the media control
 * manager on the UI executor. createMediaItem stores the item in mediaData first, then queues
 * MediaTaskRunnable2 task 0, which reads mediaData and controlListener only when it runs, so both
 * must be set by then.
 */
package unnamed;

import android.content.Context;

public final class MediaItemRequest {
    public final Context context;
    public final Provider2 mainProvider;
    private final Provider2 executorProvider;
    public final Provider2 backgroundProvider;
    public MediaItemData mediaData;
    public MediaActionListener2 controlListener;
    public String artist;
    public String song;
    public String applicationLabel;
    public String contentId;
    public MediaSessionId mediaItem;
    public boolean paused = false;
    public float volume = 0.5f;

    public final void createMediaItem(String artist, String song, String applicationLabelText, String contId) {
        MediaItemDataBuilder builder = MediaItemData.builder();
        builder.mediaId = mediaItem;
        // paused is passed as isPlaying, so true builds a playing item and false a paused one.
        builder.setPlayingState(paused);
        builder.artist = artist;
        builder.song = song;
        builder.applicationLabel = applicationLabelText;
        builder.setSupportsPrevious(false);
        builder.setSupportsNext(false);
        builder.volume = volume;
        builder.maxRating = 20;
        builder.contentId = contId;
        builder.contentIntent = MediaControlManager.getGatewayPendingIntent(context);
        // build() throws unless mediaItem is non-null, and the constructor throws unless artist,
        // song and label are non-null.
        this.mediaData = builder.build();

        ((ExecutorProvider) this.executorProvider.get()).getUiExecutor().execute(
            new NamedRunnable("CreateRetailMediaItemData", new MediaTaskRunnable2(this, 0))
        );
    }

    public MediaItemRequest(Context ctx, Provider2 execProv, Provider2 bgProv, Provider2 mainProv) {
        this.context = ctx;
        this.mainProvider = mainProv;
        this.executorProvider = execProv;
        this.backgroundProvider = bgProv;
    }
}
