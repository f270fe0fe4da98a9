package com.google.android.clockwork.home.streamitemutil;

import android.os.Bundle;

import com.google.android.clockwork.common.stream.StreamItemPage;
import com.google.android.clockwork.common.stream.StreamletLogFactory;

/**
 * Utilities for Card display type and
 * is a placeholder file for any custom display layouts.
 */
public final class CustomDisplayUtil {
    /**
     * Returns the type of the card for switching between layouts.
     */
    public static int getCustomDisplayType(final StreamItemPage page) {
        // A missing custom display bundle and a missing DISPLAY_TYPE key both yield 0.
        if (page.customDisplayBundle != null) {
            return page.customDisplayBundle.getInt("DISPLAY_TYPE", 0);
        }
        return 0;
    }

    /**
     * Returns the bundle with customized data needed to display the layout.
     */
    public static Bundle getCustomDisplayDetailsBundle(final StreamItemPage page) {
        // Null when the page has no custom display bundle or the bundle holds no DISPLAY_BUNDLE
        // entry.
        if (page.customDisplayBundle != null) {
            return page.customDisplayBundle.getBundle("DISPLAY_BUNDLE");
        }
        return null;
    }

    /** The same for a main page of the type StreamItemData.getMainPage returns. */
    public static int getCustomDisplayType(final StreamletLogFactory page) {
        if (page.customDisplayBundle != null) {
            return page.customDisplayBundle.getInt("DISPLAY_TYPE", 0);
        }
        return 0;
    }

    /** The same for a main page of the type StreamItemData.getMainPage returns. */
    public static Bundle getCustomDisplayDetailsBundle(final StreamletLogFactory page) {
        if (page.customDisplayBundle != null) {
            return page.customDisplayBundle.getBundle("DISPLAY_BUNDLE");
        }
        return null;
    }
}
