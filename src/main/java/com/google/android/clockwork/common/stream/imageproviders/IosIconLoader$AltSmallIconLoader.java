package com.google.android.clockwork.common.stream.imageproviders;

import android.graphics.Bitmap;

/**
 * Accessor to explicitly load the alt small icon given an appId.
 */
public interface IosIconLoader$AltSmallIconLoader {
    /**
     * Returns null when no icon is available; IosIconLoader then uses its fallback.
     */
    Bitmap getIcon(final String appId);
}
