/*
 * Wraps a favorites callback so that only watch faces available in retail mode reach it, each as a
 * reduced copy. The selected position is remapped from the full list to the filtered one.
 */
package com.google.android.clockwork.home.module.watchfacepicker;

import com.google.android.clockwork.home.watchfaces.WatchFaceInfo;
import com.google.android.clockwork.home.watchfaces.WatchFaceInfo$Builder;

import java.util.ArrayList;
import java.util.List;

final class RetailWatchFaceRepository$1 implements WatchFaceRepository$WatchFacesAvailableCallback {
    private final WatchFaceRepository$WatchFacesAvailableCallback callback;

    RetailWatchFaceRepository$1(WatchFaceRepository$WatchFacesAvailableCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onWatchFacesAvailable(List watchFaces, int selectorPos) {
        List<WatchFaceInfo> retailWatchFaces = new ArrayList();
        for (WatchFaceInfo info : (List<WatchFaceInfo>) watchFaces) {
            // Kept faces stay in their input order.
            if (info.isAvailableInRetailMode()) {
                // Each kept face is copied without its configuration intent.
                WatchFaceInfo$Builder copy = new WatchFaceInfo$Builder(info.getComponentName());
                copy.name = info.getTitle();
                copy.previewResId = info.getPreviewResId();
                copy.isAvailableInRetailMode = info.isAvailableInRetailMode();
                retailWatchFaces.add(copy.build());
            }
        }
        // -1 stays -1. Otherwise indexOf looks up the original selected face among the copies, and
        // gives -1 when that face was filtered out or no copy equals it.
        this.callback.onWatchFacesAvailable(retailWatchFaces, selectorPos != -1 ? retailWatchFaces.indexOf(watchFaces.get(selectorPos)) : -1);
    }
}
