/*
 * Contract for sharing watch face state with a companion: add or delete an entry for a watch face,
 * list the local entries, and record the current watch face.
 */
package com.google.android.clockwork.wcs.watchfaces;

import android.content.ComponentName;

import com.google.android.libraries.wear.wcs.contract.watchfacepicker.WatchFaceInfo;

import java.util.Set;

public interface CompanionWatchFaceNotifier {
    void addVisibleWatchFace(WatchFaceInfo watchFaceInfo, CompanionWatchFaceNotifier$CompanionOnlyWatchFaceData data);

    void deleteWatchFaceInfo(ComponentName componentName);

    Set getLocalWatchFaces();

    void updateCurrentWatchFaceDataItem(ComponentName componentName);
}
