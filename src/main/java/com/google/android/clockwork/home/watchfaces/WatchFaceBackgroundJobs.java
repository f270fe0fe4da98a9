package com.google.android.clockwork.home.watchfaces;

import com.google.android.clockwork.common.suppliers.LazyContextSupplier;

/**
 * Provides a way to schedule background jobs for watch faces.
 */
public interface WatchFaceBackgroundJobs {
    /**
     * Supplies the instance built by WatchFaceBackgroundJobsCreator. get(context) returns Object,
     * so callers cast the result to this interface.
     */
    LazyContextSupplier INSTANCE = new LazyContextSupplier(
            new WatchFaceBackgroundJobsCreator(), "WatchFaceBackgroundJobs");

    /**
     * Notifies the implementing class that the device has booted, so it can
     * do any scheduling it might need.
     */
    void notifyOfBoot();

    /**
     * Schedules an update to be performed on all watch faces.
     */
    void updateAllWatchFaces();

    /**
     * Schedules an update to be performed on watch faces in the specified
     * package.
     *
     * @param packageName The package in which watch faces will need to be updated.
     */
    void updateWatchFacesInPackage(String packageName);
}
