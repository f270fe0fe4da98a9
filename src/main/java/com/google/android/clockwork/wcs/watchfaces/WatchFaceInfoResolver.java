/*
 * Resolves watch face data: the list of all watch faces, the info for one component, and the
 * preview image and Bundle for a given WatchFaceInfo.
 */
package com.google.android.clockwork.wcs.watchfaces;

import android.content.ComponentName;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import com.google.android.libraries.wear.wcs.contract.watchfacepicker.WatchFaceInfo;

import java.util.List;

public interface WatchFaceInfoResolver {
    List getAllWatchFaces();

    Bundle getBundle(WatchFaceInfo watchFaceInfo);

    Drawable getPreviewImage(WatchFaceInfo watchFaceInfo);

    WatchFaceInfo getWatchFaceInfo(ComponentName componentName);
}
