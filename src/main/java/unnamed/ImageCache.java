package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.collection.SimpleArrayMap;

import com.google.android.libraries.wear.wcs.contract.graphic.CwImage;
import com.google.android.libraries.wear.wcs.contract.notification.imageserver.ImageType;
import com.google.android.libraries.wear.wcs.contract.notification.imageserver.Listener;
import com.google.android.libraries.wear.wcs.contract.notification.imageserver.StreamImageSource;

import java.util.concurrent.Executor;

/**
 * The stream's image server: loads the images of stream items in the background (ImageLoadTask),
 * keeps loaded ones in a bounded cache and tells the listeners of each request on the executor
 * (NotifyLoadedImageTask). A request stays open while it has listeners.
 */
public final class ImageCache {
    public final Object lock = new Object();
    /** ImageKey to ImageRequestState, for the requests that have listeners. */
    public final SimpleArrayMap requestStates = new SimpleArrayMap();
    /** ImageKey to LoadedImage. */
    public final BoundedCache bitmapCache;
    public final Context context;
    public final Executor executor;
    private final Executor backgroundExecutor;

    public ImageCache(Context context, Executor executor, Executor backgroundExecutor, int capacity) {
        this.context = context;
        this.executor = executor;
        this.backgroundExecutor = backgroundExecutor;
        this.bitmapCache = new BoundedCache(capacity);
    }

    /** Bitmaps are made at the screen's width, the largest any stream image is shown. */
    public static Bitmap toBitmap(Context context, CwImage image) {
        if (image == null) {
            return null;
        }
        int size = context.getResources().getDisplayMetrics().widthPixels;
        return image.convertToBitmapAndScale(context, size, size);
    }

    /** Caller holds lock. A result is stale once nobody waits for it or a newer revision was sent. */
    public final boolean isStale(ImageKey key, long revision) {
        ImageRequestState state = (ImageRequestState) requestStates.get(key);
        return state == null || revision < state.lastRevision;
    }

    /** Registers the listener for the image; a cached image is sent at once, else it is loaded. */
    public final void requestImage(Listener listener, ImageType imageType, StreamImageSource source) {
        ImageKey key = new ImageKey(source.getItemId(), imageType);
        synchronized (lock) {
            ImageRequestState state = (ImageRequestState) requestStates.get(key);
            if (state == null) {
                state = new ImageRequestState(key);
                requestStates.put(key, state);
            }
            state.listeners.add(listener);
            LoadedImage cached = (LoadedImage) bitmapCache.get(key);
            if (cached != null) {
                executor.execute(new NotifyLoadedImageTask(this, key, cached.bitmap, source));
            } else {
                backgroundExecutor.execute(new ImageLoadTask(this, key, source, imageType));
            }
        }
    }

    /** Removes the listener from every request; requests left without listeners are closed. */
    public final void removeListener(Listener listener) {
        synchronized (lock) {
            for (int i = requestStates.size() - 1; i >= 0; i--) {
                ImageRequestState state = (ImageRequestState) requestStates.valueAt(i);
                state.listeners.remove(listener);
                if (state.listeners.isEmpty()) {
                    requestStates.removeAt(i);
                }
            }
        }
    }
}
