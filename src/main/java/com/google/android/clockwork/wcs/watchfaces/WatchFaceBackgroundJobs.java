/*
 * Entry points for refreshing watch face data at boot, for every face, or for one package.
 */
package com.google.android.clockwork.wcs.watchfaces;

public interface WatchFaceBackgroundJobs {
    void notifyOfBoot();

    void updateAllWatchFaces();

    void updateWatchFacesInPackage(String packageName);
}
