package com.google.android.clockwork.wcs.watchfaces.favorites;

import android.content.ComponentName;
import android.graphics.drawable.Icon;

import com.google.android.clockwork.common.io.Dumpable;
import com.google.android.clockwork.wcs.service.watchfacepicker.WcsWatchFaceFavoritesListener;
import com.google.android.libraries.wear.wcs.contract.watchface.WatchFaceFavoriteInfo;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

/**
 * Represents a repository for /favorite/ watch faces.
 *
 * <p>A /favorite/ is a watch face that the user has previously selected at some point. These are
 * persisted in the repository so that they may be accessed later. A watch face can only be
 * considered a /favorite/ while the WatchFaceService that provides it or the package that contains
 * that WatchFaceService exists.
 */
public interface WatchFaceFavoritesRepository extends Dumpable {
    /** Sentinel value for a preview icon that indicates that no preview data is available. */
    Icon PLACEHOLDER_PREVIEW = Icon.createWithData(new byte[0], 0, 0);

    /** Sentinel value for a list of complications that is returned if a list is not known. */
    ImmutableList PLACEHOLDER_COMPLICATION_LIST = ImmutableList.of();

    /** Adds a formal change listener. */
    void addListener(WcsWatchFaceFavoritesListener wcsWatchFaceFavoritesListener);

    /** Attempts to add the given component to the repository, even if it is already present. */
    ListenableFuture addFavoriteAsync(ComponentName component);

    /** Attempts to update the given favorite's proto in the repository. */
    ListenableFuture updateFavorite(WatchFaceFavoriteInfo favoriteFromDataLayer, boolean forceSave);

    /** Updates the preview data for a given favorite. */
    ListenableFuture updateFavoritePreview(int favoriteId, Icon preview);

    /**
     * Retrieves a single watch face favorite from the repository along with all persisted metadata.
     */
    ListenableFuture getFavoriteAsync(int identifier);

    /**
     * Retrieves a single watch face favorite from the repository but with minimal metadata.
     */
    ListenableFuture getMinimalFavoriteAsync(int identifier);

    /**
     * Retrieves a list of valid watch face favorites from the repository.
     */
    ListenableFuture getFavoritesByIdsAsync(List ids);

    /**
     * Retrieves the minimum amount of data necessary for the list of all possible favorites.
     */
    ListenableFuture getFavoritesAsync();

    /**
     * Attempts to retrieve the given component if it already exists in the store, otherwise it adds
     * it.
     *
     * @param component the component to get/add.
     * @return the futures {@link ListenableFuture} to be executed, which will return the retrieved or
     * added favorite.
     */
    ListenableFuture getOrAddFavoriteAsync(ComponentName component);

    /**
     * Returns the current ordering of the repository.
     */
    ImmutableList getCurrentOrdering();

    /**
     * Updates the ordering of favorites in the repository.
     *
     * @param ids the new id's representing the ordering of favorites.
     * @return the futures {@link ListenableFuture} to be executed.
     */
    ListenableFuture updateFavoritesOrder(List ids);

    /** Removes a favorite from the repository. */
    ListenableFuture removeFavorite(int id);

    /** Call to notify the repository when a package has been removed or disabled. */
    void onPackageRemoved(String packageName);

    /** Call to notify the repository when a package has been enabled, or updated. */
    void onPackageUpdated(String packageName);

    /**
     * Removes a formal change listener.
     */
    void removeListener(WcsWatchFaceFavoritesListener listener);
}
