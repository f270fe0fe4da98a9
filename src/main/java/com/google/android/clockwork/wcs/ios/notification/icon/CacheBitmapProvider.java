package com.google.android.clockwork.wcs.ios.notification.icon;

import java.io.File;

/** Provides the cached icon image file for an app's cache entry. */
final class CacheBitmapProvider {

    /**
     * Resolves to "appicon-<base>.png" inside the provider's cache directory.
     */
    public static final File imageFile(MetadataProvider metadataprovider)
    {
        return metadataprovider.fileProvider.getCachedImageFile();
    }
}
