/*
 * Holder that pairs a loaded bitmap with its source and image type. ImageLoadTask stores it in the
 * bitmap cache, and getBitmap returns the stored bitmap as is.
 */
package unnamed;

import android.graphics.Bitmap;

import com.google.android.libraries.wear.wcs.contract.notification.imageserver.ImageType;
import com.google.android.libraries.wear.wcs.contract.notification.imageserver.StreamImageSource;

public final class LoadedImage implements BitmapProvider {
    public final Bitmap bitmap;
    public final StreamImageSource source;
    public final ImageType imageType;

    public LoadedImage(Bitmap bitmap, StreamImageSource source, ImageType imageType) {
        this.bitmap = bitmap;
        this.source = source;
        this.imageType = imageType;
    }

    @Override // unnamed.BitmapProvider
    public final Bitmap getBitmap() {
        return this.bitmap;
    }
}
