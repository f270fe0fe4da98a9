/*
 * Fetches media images for the media UI and exposes them through three LiveData holders.
 * fetchArtworkToken asks the media dispatcher for an item and converts it on the background
 * executor. loadDrawable then listens on that future and, on the UI executor, posts the drawable
 * or null into the holder it is given.
 */
package unnamed;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import android.app.Application;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public final class ImageUriViewModel extends AndroidViewModel {
    public final MutableLiveData artwork;
    public final MutableLiveData icon;
    public final MutableLiveData fallbackArtwork;
    private final MediaControlBackend mediaSource;
    private final Provider2 executors;
    public ImageUriViewModel(Application application, MediaControlBackend mediaSource, Provider2 executors) {
        super(application);
        this.artwork = new MutableLiveData();
        this.icon = new MutableLiveData();
        this.fallbackArtwork = new MutableLiveData();
        this.mediaSource = mediaSource;
        this.executors = executors;
    }

    public final ListenableFuture fetchArtworkToken(String mediaId) {
        return Futures.transform(this.mediaSource.mediaDispatcher.fetchMediaItem(mediaId), new DataItemTransform(this, 19), ((ExecutorProvider) this.executors.get()).getBackgroundExecutor());
    }

    public final void loadDrawable(String mediaId, ListenableFuture future, MutableLiveData holder) {
        // The mediaId passed in serves only as the token in failure logs.
        future.addListener(new DrawableFetchCallback(future, holder, mediaId), ((ExecutorProvider) this.executors.get()).getUiExecutor());
    }
}
