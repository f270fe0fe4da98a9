/*
 * Provides one shared OnUpdateEndedCallback whose onUpdateEnded does nothing, for use where an
 * end-of-update callback is required but no action is wanted.
 */
package com.google.android.clockwork.wcs.tiles.screenshots;

import com.google.android.clockwork.wcs.dataproviders.ProviderConnectionManager$OnUpdateEndedCallback;

public final class NoCacheTileScreenshotStoreUpdateEndedCallback implements ProviderConnectionManager$OnUpdateEndedCallback {
    public static final NoCacheTileScreenshotStoreUpdateEndedCallback INSTANCE;

    static {
        INSTANCE = new NoCacheTileScreenshotStoreUpdateEndedCallback();
    }

    /**
     * The private constructor keeps INSTANCE as the only instance.
     */
    private NoCacheTileScreenshotStoreUpdateEndedCallback() {
    }

    @Override
    public final void onUpdateEnded() {
    }
}
