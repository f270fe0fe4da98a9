/*
 * Builds StreamItemImageProvider instances and declares a hook that supplies an alternate small
 * icon for each package.
 */
package com.google.android.clockwork.stream;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.android.clockwork.common.stream.StreamItemImageProvider;

/**
 * Factories and utilities for building instances of {@link StreamItemImageProvider}.
 */
public final class ImageProviders {
    public static StreamItemImageProvider newResourceBasedProvider$51662RJ4E9NMIP1FCDNMST35DPQ2UGRFDPQ6AU3K7D4KIIA9B8KKOORFDKNMERRFCTM6ABR1DPI74RR9CGNM6R3FCDLNERRIDCNM6RRDDLNMSBRJEHP6AOBD5T9N8SJ5C5MKIT35DL4MQOB7CL874RRMD5I6ASHR0(Context context,
            int largeIconResId, int smallIconResId, boolean isSmallIconTinted) {
        ResourceBasedStreamItemImageProvider imageProvider =
                new ResourceBasedStreamItemImageProvider(context, largeIconResId, smallIconResId);
        // Set after construction because the constructor takes only the context and the two
        // resource ids.
        imageProvider.mSmallIconTintable = isSmallIconTinted;
        return imageProvider;
    }

    /** Loads an alternate small icon. */
    public interface AltSmallIconLoader {
        /**
         * Returns an alternate icon bitmap for the given package name.
         */
        Bitmap getIcon(String packageName);
    }
}
