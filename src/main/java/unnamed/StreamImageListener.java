/*
 * Image-server listener whose behavior depends on mode: 0 pairs a LocalNodeIdProvider owner with
 * an ImageView target, and any other value pairs a StreamCard owner with a Context target. The
 * casts in onLoad and onStreamClosed rely on the constructor and mode matching, and each callback
 * first checks the item against the owner's current state and ignores it otherwise.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.google.android.libraries.wear.wcs.contract.notification.StreamItemIdAndRevision;
import com.google.android.libraries.wear.wcs.contract.notification.imageserver.ImageType;
import com.google.android.libraries.wear.wcs.contract.notification.imageserver.Listener;
import com.google.android.libraries.wear.wcs.contract.notification.imageserver.StreamImageSource;

final class StreamImageListener implements Listener {
    final Object target;
    final Object owner;
    private final int mode;

    /**
     * The mode passed here must not be 0, since mode 0 casts the owner to LocalNodeIdProvider.
     */
    public StreamImageListener(StreamCard streamCard, Context context, int i) {
        this.mode = i;
        this.owner = streamCard;
        this.target = context;
    }

    @Override
    public final void onLoad(Bitmap bitmap, ImageType imageType, StreamImageSource streamImageSource) {
        switch (this.mode) {
            case 0:
                // Mode 0 accepts only big pictures whose item id equals the owner's nodeFuture
                // value; a null bitmap is passed to the view as is.
                if (streamImageSource.getItemId().equals(((LocalNodeIdProvider) this.owner).nodeFuture) && imageType == ImageType.BIG_PICTURE) {
                    ((ImageView) this.target).setImageBitmap(bitmap);
                    return;
                }
                return;
            default:
                // Other modes drop null bitmaps and images for any item other than the card's
                // current one, comparing ids without revision, and wrap the bitmap with the
                // context's resources.
                if (bitmap == null || !streamImageSource.getItemId().toStreamItemId().equals(((StreamCard) this.owner).currentId)) {
                    return;
                }
                ((StreamCard) this.owner).iconView.setImageDrawable(new BitmapDrawable(((Context) this.target).getResources(), bitmap));
                return;
        }
    }

    @Override
    public final void onStreamClosed(ImageType imageType, StreamItemIdAndRevision streamItemIdAndRevision) {
        switch (this.mode) {
            case 0:
                // When the stream closes for the matching item, mode 0 clears the view, and other
                // modes set it back to the card's placeholder.
                if (streamItemIdAndRevision.equals(((LocalNodeIdProvider) this.owner).nodeFuture)) {
                    ((ImageView) this.target).setImageDrawable(null);
                    return;
                }
                return;
            default:
                if (streamItemIdAndRevision.toStreamItemId().equals(((StreamCard) this.owner).currentId)) {
                    StreamCard streamCard = (StreamCard) this.owner;
                    streamCard.iconView.setImageDrawable(streamCard.placeholderDrawable);
                    return;
                }
                return;
        }
    }


    public StreamImageListener(LocalNodeIdProvider localNodeIdProvider, ImageView imageView, int i) {
        this.mode = i;
        this.owner = localNodeIdProvider;
        this.target = imageView;
    }

}
