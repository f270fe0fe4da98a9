/*
 * Contract for the active watch face. Callers can read the current and fallback components and
 * register or remove change listeners. configureCurrentWatchFace returns a config that is applied
 * by calling submit. Results of externally triggered changes go to a subscribed callback, and
 * unsubscribing takes no argument.
 */
package com.google.android.clockwork.wcs.watchfaces;

import android.content.ComponentName;

import com.google.android.clockwork.wcs.service.watchfacepicker.WcsWatchFaceChangeListener;

public interface CurrentWatchFaceManager {
    void addListener(WcsWatchFaceChangeListener wcsWatchFaceChangeListener);

    CurrentWatchFaceManager$SetCurrentWatchFaceConfig configureCurrentWatchFace(ComponentName componentName);

    ComponentName getCurrentWatchFaceComponent();

    ComponentName getFallbackWatchFaceComponent();

    void removeListener(WcsWatchFaceChangeListener wcsWatchFaceChangeListener);

    void subscribeToSetCurrentExternallyResult(CurrentWatchFaceManager$SetCurrentWatchFaceCallback callback);

    void unsubscribeToSetCurrentExternallyResult();
}
