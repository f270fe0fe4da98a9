package unnamed;

import android.content.ComponentName;

import com.google.android.libraries.wear.wcs.contract.watchfacepicker.WatchFaceInfo;
import com.google.common.collect.ImmutableSet;

/**
 * Catalog of watch faces that is kept in sync through data items.
 */
public interface WatchFaceStore {
    /**
     * Adds a watch face to the catalog.
     *
     * @param info The info for the added watch face
     * @param companionOnlyData The data about the watch face that is only available in companion
     */
    public void addWatchFace(
            WatchFaceInfo info,
            CompanionOnlyWatchFaceData companionOnlyData);

    /**
     * Removes a watch face from the catalog.
     *
     * @param component The watch face to remove.
     */
    public void removeWatchFace(ComponentName component);

    /** Indicates that the current watch face has changed. */
    public void setCurrentWatchFace(ComponentName watchFace);

    /**
     * Finds the watch faces published by the local node, limited to one package unless
     * packageName is null.
     */
    ImmutableSet findWatchFacesForNode(String packageName);
}
