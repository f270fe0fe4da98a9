/*
 * Shows a heads-up icon for a stream item by registering one listener with the shared ImageServer
 * for both the small and the large icon of the item's main page. load registers the listener, and
 * each onLoad callback stores the bitmap and revision for its image type. It then picks the large
 * icon when one exists and its revision is not older than the small one's, and sets it only if it
 * differs from the last bitmap shown. recycle unregisters the listener and resets all stored
 * state, so the controller can be reused for another item.
 */
package com.google.android.clockwork.home.module.stream.icons;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewStub;

import com.google.android.clockwork.common.stream.StreamItem;
import com.google.android.clockwork.common.stream.StreamItemImageLoader;
import com.google.android.clockwork.common.stream.StreamItemPage;
import com.google.android.clockwork.common.stream.imageproviders.LoaderBasedStreamItemImageProvider;
import com.google.android.clockwork.common.stream.imageproviders.StreamImageSource;
import com.google.android.clockwork.common.stream.imageserver.ImageServer;
import com.google.android.clockwork.common.stream.imageserver.ImageServer.ImageType;
import com.google.android.clockwork.common.stream.imageserver.ImageServer.Listener;

/**
 * ImageServer based {@link HunIconController} implementation.
 *
 * <p>Registers for both the small and the large icon of the main {@link StreamItemPage} of a
 * {@link StreamItem}. The images may arrive in any order; the large icon is shown when it is
 * available and at least as recent as the small icon, otherwise the small icon is shown.
 */
public final class ImageServerHunIconController extends HunIconController {

    public final Context context;
    private ImageServer imageServer;
    private Listener imagesListener;
    /**
     * Revisions start at -1, meaning no icon of that type has loaded yet.
     */
    public long bestSmallIconRevision;
    public Bitmap bestSmallIcon;
    public long bestLargeIconRevision;
    public Bitmap bestLargeIcon;
    /**
     * Last bitmap passed to setIconDrawable, compared by reference so the same icon is not set
     * twice.
     */
    public Bitmap lastIconBitmap;

    public ImageServerHunIconController(Context context, ViewStub iconViewStub) {
        this(context, iconViewStub, (ImageServer) ImageServer.INSTANCE.get(context));
    }

    private ImageServerHunIconController(Context context, ViewStub iconViewStub,
            ImageServer imageServer) {
        super(context, iconViewStub);

        bestSmallIconRevision = -1;
        bestLargeIconRevision = -1;

        this.context = context;
        this.imageServer = imageServer;
        this.imagesListener = new Listener() {
            @Override
            public void onLoad(Bitmap bitmap, ImageType imageType,
                    StreamImageSource streamImageSource) {
                if (imageType == ImageType.SMALL_ICON) {
                    bestSmallIcon = bitmap;
                    bestSmallIconRevision = streamImageSource.currentRevision;
                } else {
                    bestLargeIcon = bitmap;
                    bestLargeIconRevision = streamImageSource.currentRevision;
                }

                // Example: small icon at revision 3 and large at revision 2 picks the small icon,
                // while equal revisions pick the large one. A null large bitmap always falls back
                // to the small bitmap, which may itself be null.
                boolean shouldUseLargeIcon = bestLargeIcon != null &&
                        bestLargeIconRevision >= bestSmallIconRevision;
                Bitmap iconBitmap = shouldUseLargeIcon ? bestLargeIcon : bestSmallIcon;
                // Check to reduce overhead of setting the same icon.
                if (iconBitmap != lastIconBitmap) {
                    lastIconBitmap = iconBitmap;
                    setIconDrawable(new BitmapDrawable(context.getResources(), iconBitmap));
                }
            }

            @Override
            public void onStreamClosed$51666RRD5TJMURR7DHIIUOBECHP6UQB45THMORR3DDRMUSJB5THMURBDDTN2USRKE9IM2R9FD5MM2PR5EDIN4TJ5E8NKIRB1CTIL6PBIEPIN4929DLGMEPAKF5O6AEQCCDNMQBR7DTNMER355TGMSP3IDTKM8BR3DHNM6QRNDTP6MBR3DTMMQRRE5TPN8SJ5C5MIUKRKE9IM2RA9EHIMQIB47D52ILG_0() {
                // Clearing lastIconBitmap makes the next onLoad set a drawable even if it delivers
                // the same bitmap object as before.
                lastIconBitmap = null;
                setIconDrawable(null);
            }
        };
    }

    @Override
    public void recycle() {
        // Stop callbacks first, then reset to the same empty state the constructor sets up.
        imageServer.unregister(imagesListener);
        bestSmallIcon = null;
        bestSmallIconRevision = -1;
        bestLargeIcon = null;
        bestLargeIconRevision = -1;
        lastIconBitmap = null;
        super.recycle();
    }

    @Override
    protected void load(StreamItem streamItem) {
        StreamItemPage mainPage = streamItem.getMainPage();
        StreamItemImageLoader loader = mainPage.streamItemImageProvider;
        // Unwrap a loader-based provider so the ImageServer is given the underlying loader.
        if (loader instanceof LoaderBasedStreamItemImageProvider) {
            loader = ((LoaderBasedStreamItemImageProvider) loader).loader;
        }
        // Without a loader nothing can be fetched, so the icon is cleared instead of registering.
        if (loader == null) {
            setIconDrawable(null);
        } else {
            // One source is registered for both image types, so small and large results reach the
            // same listener and are compared by revision.
            StreamImageSource source = new StreamImageSource(streamItem.id, 0, loader);
            imageServer.register(imagesListener, ImageType.SMALL_ICON, source);
            imageServer.register(imagesListener, ImageType.LARGE_ICON, source);
        }
    }
}
