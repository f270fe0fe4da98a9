/*
 * Receives image-load results for one top notification and turns them into complication data. When
 * the large icon comes back null, it drops its pending large-icon requests in the controller's
 * image cache and asks for the small icon from the same source, so this one listener can be called
 * twice. Once it has a usable result, or the small icon also fails, it unregisters itself from the
 * cache and passes data to callback.a. That data is built from the text and description captured
 * at construction.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;
import android.os.RemoteException;

import com.google.android.libraries.wear.wcs.contract.notification.StreamItem;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemIdAndRevision;
import com.google.android.libraries.wear.wcs.contract.notification.imageserver.ImageType;
import com.google.android.libraries.wear.wcs.contract.notification.imageserver.Listener;
import com.google.android.libraries.wear.wcs.contract.notification.imageserver.StreamImageSource;

import java.util.HashSet;
import java.util.Set;

/** Updates the top notification complication once its image has been loaded. */
final class ComplicationImageListener implements Listener {
    final ButtonListModel controller;
    final StreamItem item;
    final bqa callback;
    final bpg text;
    final bpg contentDescription;
    /**
     * Complication whose expand intent is built when the data is finally sent.
     */
    final int complicationId;


    public ComplicationImageListener(
            ButtonListModel controller,
            StreamItem item,
            bqa callback,
            bpg text,
            bpg contentDescription,
            int complicationId) {
        this.controller = controller;
        this.item = item;
        this.callback = callback;
        this.text = text;
        this.contentDescription = contentDescription;
        this.complicationId = complicationId;
    }

    @Override
    public final void onLoad(Bitmap bitmap, ImageType imageType, StreamImageSource source) {

        LogUtil.debugLoggableFormat(
                "TopNotifController",
                "@onLoad Bitmap non-null: %b, LargeIcon: %b, Revision: %d",
                bitmap != null,
                imageType == ImageType.LARGE_ICON,
                source.getCurrentRevision());

        // Loads whose source revision is below the item's revision are dropped and nothing is
        // sent; an equal or newer revision goes on. For example, with item revision 5, a source at
        // 4 is ignored and a source at 5 is used.
        if (source.getCurrentRevision() < item.getId().revision) {
            // Ignore images loaded for an older revision of the stream item.
            return;
        }

        // Only a missing large icon triggers the fallback; a missing small icon falls through and
        // sends data with a null icon.
        if (bitmap == null && imageType == ImageType.LARGE_ICON) {
            // The large icon failed to load: drop this listener's pending large icon requests
            // and fall back to the small icon.
            ImageCache cache = (ImageCache) controller.imageCache;
            // The cache's request set is read and changed under its lock. Matching keys are
            // gathered first and removed in a second loop, so nothing is removed from the set
            // while it is being iterated.
            synchronized (cache.lock) {
                Set<ImageKey> largeIconKeys = new HashSet<>();
                for (ImageKey key : (Set<ImageKey>) ((jgd) cache.requests).d_3(this)) {
                    if (key.imageType.equals(ImageType.LARGE_ICON)) {
                        largeIconKeys.add(key);
                    }
                }
                for (ImageKey key : largeIconKeys) {
                    cache.removeRequest(this, key);
                }
            }

            ((ImageCache) controller.imageCache)
                    .load(this, ImageType.SMALL_ICON, source);
            return;
        }

        LogUtil.debugLoggable(
                "TopNotifController", "@onLoad Updating complication data");

        ((ImageCache) controller.imageCache).removeListener(this);
        // A RemoteException from building or sending is logged and dropped with no retry, and by
        // then the listener is already removed from the cache.
        try {
            callback.a(
                    controller.createComplicationData(
                            text,
                            contentDescription,
                            bitmap == null ? null : Icon.createWithBitmap(bitmap),
                            imageType,
                            new ComplicationIntentFactory(
                                    (Context) controller.context,
                                    complicationId)
                                    .createExpandIntent(item)));
        } catch (RemoteException e) {
            LogUtil.warnWithThrowable(
                    "TopNotifController",
                    e,
                    "Failed to send complication data.");
        }
    }

    /**
     * Closing the stream needs no action from this listener.
     */
    @Override
    public final void onStreamClosed(ImageType imageType, StreamItemIdAndRevision streamItemForRevision) {}
}
