/*
 * Receives image-server results for the item that a StreamItemBinder currently shows and pushes
 * them into its title text. A loaded small icon is sized, stored on the binder, tinted and drawn.
 * When the stream closes, the text falls back to the binder's transparent placeholder.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.google.android.libraries.wear.wcs.contract.notification.StreamItemIdAndRevision;
import com.google.android.libraries.wear.wcs.contract.notification.imageserver.ImageType;
import com.google.android.libraries.wear.wcs.contract.notification.imageserver.Listener;
import com.google.android.libraries.wear.wcs.contract.notification.imageserver.StreamImageSource;

final class ImageLoadListener implements Listener {
    final StreamItemBinder holder;
    final Resources resources;
    final int iconSize;

    public ImageLoadListener(StreamItemBinder holder, Resources resources, int iconSize) {
        this.holder = holder;
        this.resources = resources;
        this.iconSize = iconSize;
    }

    @Override
    public final void onLoad(Bitmap bitmap, ImageType imageType, StreamImageSource source) {
        // Results for another item revision are dropped, since the binder may have been rebound
        // while the load was in flight.
        if (bitmap == null || !source.getItemId().equals(holder.itemRevision)) {
            return;
        }

        if (imageType == ImageType.SMALL_ICON) {
            BitmapDrawable drawable = new BitmapDrawable(resources, bitmap);
            // These are the same square bounds as the binder's placeholder, so swapping one for
            // the other keeps the icon's size.
            drawable.setBounds(0, 0, iconSize, iconSize);

            holder.icon = drawable;
            holder.applyTint();
            holder.updateText(drawable);
        }
    }

    @Override
    public final void onStreamClosed(ImageType unused, StreamItemIdAndRevision itemIdRev) {
        if (itemIdRev.equals(holder.itemRevision)) {
            holder.updateText(holder.placeholder);
        }
    }
}
