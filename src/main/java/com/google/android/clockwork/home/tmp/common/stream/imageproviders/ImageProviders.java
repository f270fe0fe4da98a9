/*
 * Creates resource-backed StreamItemImageLoader instances by handing a Resources object, an image
 * resource id and a wait flag to ResourceLoader.
 */
package com.google.android.clockwork.home.tmp.common.stream.imageproviders;

import android.content.Context;
import android.content.res.Resources;

import com.google.android.libraries.wear.wcs.contract.notification.imageloader.StreamItemImageLoader;

/** Supplies instances of {@code StreamItemImageLoader}s. */
public final class ImageProviders {

    /**
     * Uses the context's resources and always passes wait as true.
     */
    public static StreamItemImageLoader newResourceBasedProvider(Context context, int imageResId) {
        return newResourceBasedProvider(context.getResources(), imageResId, true);
    }

    public static StreamItemImageLoader newResourceBasedProvider(
            Resources res, int imageResId, boolean wait) {
        return new ResourceLoader(res, imageResId, wait);
    }
}
