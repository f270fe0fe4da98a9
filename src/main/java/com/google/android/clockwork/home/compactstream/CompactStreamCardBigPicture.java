/*
 * Shows one stream item's big picture in an ImageView, driven by ImageServer callbacks. The public
 * listener is meant to be registered with the image server. It looks at the public streamItemId
 * field, which is assigned outside this class, when each callback arrives, so changing the field
 * retargets the listener without registering it again.
 */
package com.google.android.clockwork.home.compactstream;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.google.android.clockwork.common.stream.StreamItemIdAndRevision;
import com.google.android.clockwork.common.stream.imageproviders.StreamImageSource;
import com.google.android.clockwork.common.stream.imageserver.ImageServer;

final class CompactStreamCardBigPicture {
    public final ImageServer.Listener imageListener = new ImageServer.Listener() {
        public final void onLoad(Bitmap bitmap, ImageServer.ImageType imageType, StreamImageSource imageSource) {
            // Loads for other items, or images of any type other than BIG_PICTURE, are ignored, so
            // a reused view is not overwritten by a stale or unrelated image.
            if (imageSource.itemId.equals(CompactStreamCardBigPicture.this.streamItemId) && imageType == ImageServer.ImageType.BIG_PICTURE) {
                CompactStreamCardBigPicture.this.view.setImageBitmap(bitmap);
            }
        }

        // Closing the shown item's stream clears the image, so the bitmap is not kept displayed
        // after the item is gone.
        public final void onStreamClosed(StreamItemIdAndRevision streamItemId) {
            if (streamItemId.equals(CompactStreamCardBigPicture.this.streamItemId)) {
                CompactStreamCardBigPicture.this.view.setImageDrawable(null);
            }
        }
    };
    public final ImageServer imageServer;
    public StreamItemIdAndRevision streamItemId;
    public final ImageView view;

    public CompactStreamCardBigPicture(ImageView view) {
        this.view = view;
        this.imageServer = (ImageServer) ImageServer.INSTANCE.get(view.getContext());
    }
}
