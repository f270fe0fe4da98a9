/*
 * Background task that loads one image for a stream item and hands it back to the image cache. It
 * checks for staleness under the cache lock, then runs the blocking load outside the lock. After
 * the load it checks for staleness again under the lock. Only a fresh result is stored in the
 * bounded bitmap cache, if non-null, and a NotifyLoadedImageTask is queued on the cache's
 * executor. NotifyLoadedImageTask takes the same cache lock.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.android.libraries.wear.wcs.contract.notification.imageloader.StreamItemImageLoader;
import com.google.android.libraries.wear.wcs.contract.notification.imageserver.ImageType;
import com.google.android.libraries.wear.wcs.contract.notification.imageserver.StreamImageSource;

import java.util.concurrent.Executor;

public final class ImageLoadTask extends NamedRunnable {
    final ImageCache imageServer;
    final ImageKey key;
    final StreamImageSource source;
    final ImageType imageType;

    @Override
    public final void run() {
        synchronized (imageServer.lock) {
            // If the key is already stale for the source's current revision, the load is skipped
            // entirely.
            if (imageServer.isStale(key, source.getCurrentRevision())) {
                return;
            }
        }
        Bitmap bitmap;
        StreamItemImageLoader loader = source.getLoader();
        Object toBitmap = imageServer.context;
        ImageType imageType = this.imageType;
        ImageType imageType2 = ImageType.LARGE_ICON;
        // The ordinal selects the loader call. Cases 0 to 2 convert the loader's result with
        // ImageCache.toBitmap using the context. Case 3's loader already returns a Bitmap. Any
        // other ordinal throws UnsupportedOperationException.
        switch (imageType.ordinal()) {
            case 0:
                bitmap = ImageCache.toBitmap((Context) toBitmap, loader.blockAndLoadLargeIcon());
                break;
            case 1:
                bitmap = ImageCache.toBitmap((Context) toBitmap, loader.blockAndLoadSmallIcon());
                break;
            case 2:
                bitmap = ImageCache.toBitmap((Context) toBitmap, loader.blockAndLoadBigPicture());
                break;
            case 3:
                bitmap = loader.blockAndLoadAppIcon();
                break;
            default:
                throw new UnsupportedOperationException("Unknown image type ".concat(String.valueOf(String.valueOf(imageType))));
        }
        // The check is repeated because the source's revision may have moved on during the
        // blocking load. A stale result is dropped without being cached or delivered to listeners.
        synchronized (imageServer.lock) {
            ImageCache imageCache = this.imageServer;
            ImageKey imageKey = this.key;
            StreamImageSource streamImageSource = this.source;
            if (!imageCache.isStale(imageKey, streamImageSource.getCurrentRevision())) {
                // A null bitmap is never cached, but the notify task is still queued, so listeners
                // receive null.
                if (bitmap != null) {
                    toBitmap = imageCache.bitmapCache;
                    LoadedImage loadedImage = new LoadedImage(bitmap, streamImageSource, imageKey.imageType);
                    ((BoundedCache) toBitmap).put(imageKey, loadedImage);
                    Object[] objArr = new Object[2];
                    int size;
                    // Size and capacity are each read under the cache's own lock, and only for the
                    // debug log line.
                    synchronized (((BoundedCache) toBitmap).lock) {
                        size = ((BoundedCache) toBitmap).size;
                    }
                    objArr[0] = Integer.valueOf(size);
                    int capacity;
                    synchronized (((BoundedCache) toBitmap).lock) {
                        capacity = ((BoundedCache) toBitmap).capacity;
                    }
                    objArr[1] = Integer.valueOf(capacity);
                    LogUtil.debugFormat("ImageServer", "BitmapCache capacity: %s/%s", objArr);
                }
                ((Executor) imageCache.executor).execute(new NotifyLoadedImageTask(imageCache, imageKey, bitmap, streamImageSource));
            }
        }
    }

    public ImageLoadTask(ImageCache imageServer, ImageKey key, StreamImageSource source, ImageType imageType) {
        // The name given to NamedRunnable is BackgroundRefresh.
        super("BackgroundRefresh");
        this.imageServer = imageServer;
        this.key = key;
        this.source = source;
        this.imageType = imageType;
    }
}
