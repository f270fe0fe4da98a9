package com.google.android.clockwork.home.watchfaces;

import android.content.ComponentName;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import java.util.List;

/**
 * Retrieves information about watch faces and watch face packages. Provides an isolated API for
 * mocking.
 */
public interface WatchFaceInfoResolver {
    /**
     * Given a component, retrieve WatchFaceInfo for it, or null if it's not a watch face.
     */
    WatchFaceInfo getWatchFaceInfo(ComponentName componentName);

    /**
     * Resolves all the watch faces on the system, and builds a WatchFaceInfo object for each.
     * Discards any package which don't appear to be watch faces, or that are hidden.
     */
    List getAllWatchFaces();

    /**
     * Returns the metadata bundle for a watch face package, or null if the package could not be
     * resolved.
     */
    Bundle getBundle(WatchFaceInfo info);

    /**
     * Returns the preview image for the given watch face.
     */
    Drawable getPreviewImage(WatchFaceInfo info);
}
