package unnamed;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * The ImageUriViewModel member that nothing calls and whose transform type is declared nowhere
 * (split from it). Out of the build.
 */
public final class ImageUriViewModelOrphans {
    private MediaControlBackend mediaSource;
    private Provider2 executors;

    public final ListenableFuture fetchArtworkToken(String mediaId) {
        // Executors are looked up on each call. The image transform runs on the background
        // executor.
        return Futures.transform(this.mediaSource.mediaDispatcher.loadImage(mediaId), new DataItemTransform(this, 19), ((ExecutorProvider) this.executors.get()).getBackgroundExecutor());
    }
}
