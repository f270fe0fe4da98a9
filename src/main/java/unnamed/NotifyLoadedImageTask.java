/*
 * Delivers a loaded image, possibly null, to the listeners registered for its key. Under the image
 * cache lock it looks up the key's request state and checks the revision: it notifies only when
 * the source's current revision is at least the last revision delivered. Before notifying, it
 * records that revision. onLoad is called while the lock is held.
 */
package unnamed;

import androidx.collection.SimpleArrayMap;
import android.graphics.Bitmap;

import com.google.android.libraries.wear.wcs.contract.notification.imageserver.ImageType;
import com.google.android.libraries.wear.wcs.contract.notification.imageserver.Listener;
import com.google.android.libraries.wear.wcs.contract.notification.imageserver.StreamImageSource;

import java.util.HashSet;
import java.util.Iterator;

final class NotifyLoadedImageTask extends NamedRunnable {
    final ImageCache imageServer;
    final ImageKey key;
    final Bitmap bitmap;
    final StreamImageSource source;

    @Override
    public final void run() {
        synchronized (imageServer.lock) {
            // When no request state exists for the key, nobody is waiting and the result is
            // dropped.
            if (((SimpleArrayMap) imageServer.requestStates).containsKey(key)) {
                ImageRequestState imageRequestState = (ImageRequestState) ((SimpleArrayMap) imageServer.requestStates).get(key);
                Bitmap bitmap = this.bitmap;
                ImageType imageType = this.key.imageType;
                StreamImageSource streamImageSource = this.source;
                long currentRevision = streamImageSource.getCurrentRevision();
                // Example: lastRevision starts at -1, so a first delivery read at revision 5
                // passes and sets it to 5. A later delivery read at revision 4 is skipped, while
                // another read at 5 notifies again.
                if (currentRevision >= imageRequestState.lastRevision) {
                    imageRequestState.lastRevision = currentRevision;
                    // Listeners are iterated over a copy, so adding or removing listeners during
                    // onLoad does not break the loop.
                    Iterator it = new HashSet(imageRequestState.listeners).iterator();
                    while (it.hasNext()) {
                        ((Listener) it.next()).onLoad(bitmap, imageType, streamImageSource);
                    }
                }
            }
        }
    }

    public NotifyLoadedImageTask(ImageCache imageServer, ImageKey key, Bitmap bitmap, StreamImageSource source) {
        super("NotifyLoadedImage");
        this.imageServer = imageServer;
        this.key = key;
        this.bitmap = bitmap;
        this.source = source;
    }
}
