package com.google.android.libraries.wear.wcs.client.watchfacepicker;

import com.google.common.util.concurrent.ListenableFuture;

import android.content.ComponentName;
import android.graphics.drawable.Icon;

import com.google.android.libraries.wear.wcs.contract.watchface.RemoveFavoriteRequest;
import com.google.android.libraries.wear.wcs.contract.watchfacepicker.WatchFaceState;

import java.util.List;


/** Client for the watch face picker. */
public interface WatchFacePickerClient {
    /** Unique and stable identifier. */
    String ID = "WatchFacePicker";

    /**
     * Subscribes to the service to receive favorites events. To unsubscribe, call {@link
     * WatchFacePickerClient#unsubscribeToFavorites(WatchFaceFavoritesClientListener)}.
     *
     * @param listener to receive updates
     */
    ListenableFuture subscribeToFavorites(WatchFaceFavoritesClientListener listener);

    /**
     * Stops the client from receiving updates from the service.
     *
     * @param listener to stop receiving updates
     */
    ListenableFuture unsubscribeToFavorites(WatchFaceFavoritesClientListener listener);

    /**
     * Subscribes to the service to receive notifications when the active WatchFace changes. To
     * unsubscribe, call {@link WatchFacePickerClient#unsubscribeActiveWatchFaceChange(
     * ActiveWatchFaceChangeListener)}.
     *
     * @param listener to receive updates
     */
    ListenableFuture subscribeActiveWatchFaceChange(ActiveWatchFaceChangeListener listener);

    /**
     * Stops the client from receiving updates from the service.
     *
     * @param listener to stop receiving updates
     */
    ListenableFuture unsubscribeActiveWatchFaceChange(ActiveWatchFaceChangeListener listener);

    /**
     * Subscribes to the service to receive notifications when the watch face has been set. To
     * unsubscribe, call {@link
     * WatchFacePickerClient#unsubscribeToSetCurrentExternallyResult(
     * SetWatchFaceExternallyListener)}.
     *
     * @param listener to receive updates
     * @deprecated To listen to watch face change, use
     *     {@link #subscribeActiveWatchFaceChange(ActiveWatchFaceChangeListener)} instead.
     */
    @Deprecated
    ListenableFuture subscribeToSetCurrentExternallyResult(SetWatchFaceExternallyListener listener);

    /**
     * Stops the client from receiving set current externally result updates from the service.
     *
     * @param listener to stop receiving set current externally result updates
     * @deprecated To listen to watch face change, use
     *     {@link #subscribeActiveWatchFaceChange(ActiveWatchFaceChangeListener)} instead.
     */
    @Deprecated
    ListenableFuture unsubscribeToSetCurrentExternallyResult(
            SetWatchFaceExternallyListener listener);

    /**
     * Registers a {@link WatchFaceChangeClientListener} for monitoring active WatchFace change. To
     * unsubscribe, call {@link WatchFacePickerClient#unregisterWatchFaceChangeListener(
     * WatchFaceChangeClientListener)}.
     *
     * @param listener to receive updates.
     * @deprecated To listen to watch face change, use
     *     {@link #subscribeActiveWatchFaceChange(ActiveWatchFaceChangeListener)} instead.
     */
    @Deprecated
    ListenableFuture registerWatchFaceChangeListener(WatchFaceChangeClientListener listener);

    /**
     * Stops the client from receiving updates from the service.
     *
     * @param listener to stop receiving updates
     * @deprecated To listen to watch face change, use
     *     {@link #unsubscribeActiveWatchFaceChange(ActiveWatchFaceChangeListener)} instead.
     */
    @Deprecated
    ListenableFuture unregisterWatchFaceChangeListener(WatchFaceChangeClientListener listener);

    /**
     * Adds a watch face to the favorites list.
     *
     * @param componentName of watch face to favorite
     */
    ListenableFuture addFavorite(ComponentName componentName);

    /**
     * Adds watch faces to the favorites list.
     *
     * @param componentNames of watch faces to favorite
     */
    ListenableFuture addFavorites(List<ComponentName> componentNames);

    /**
     * Updates the order of the favorites list.
     *
     * @param orderList Favorite IDs.
     */
    ListenableFuture updateFavoriteOrder(int[] orderList);

    /**
     * Updates the preview of a watch face in the favorites list.
     *
     * @param favoriteId ID of the favorite to update.
     * @param newPreview icon of the up-to-date watch face preview.
     */
    ListenableFuture updateFavoritePreview(int favoriteId, Icon newPreview);

    /**
     * Removes all favorites from the favorites list.
     */
    ListenableFuture removeAllFavorites();

    /**
     * Removes an item from the Favorites list.
     */
    ListenableFuture removeFavoriteV2(RemoveFavoriteRequest removeFavoriteRequest);

    /**
     * Sets the current watch face to the favorite with the given ID.
     *
     * @param favoriteId ID of the favorite to set as the current watch face.
     */
    ListenableFuture setCurrentWatchFaceFromFavorites(int favoriteId);

    /**
     * Gets the current watch face information.
     */
    ListenableFuture getActiveWatchFace();

    /**
     * Gets the current watch face component.
     *
     * @deprecated Use {@link #getActiveWatchFace()} instead.
     */
    @Deprecated
    ListenableFuture getCurrentWatchFace();

    /**
     * Gets the current fallback watch face's component.
     *
     * @deprecated Use {@link #getActiveWatchFace()} instead.
     */
    @Deprecated
    ListenableFuture getFallbackWatchFaceComponent();

    /**
     * Gets the favorites list of WatchFaces.
     */
    ListenableFuture getFavoritesList();

    /**
     * Returns a list of favorites info for favorites matching the given ids in the favoriteIds
     * parameter.
     *
     * @param favoriteIds of the favorites to return
     */
    ListenableFuture getFavoritesByIds(int[] favoriteIds);

    /**
     * Returns a list of WatchFaceInfos of Watch Faces on the system.
     */
    ListenableFuture getAllWatchFaces();

    /**
     * Gets the order of the favorites list.
     */
    ListenableFuture getFavoriteOrder();

    /**
     * Gets the current version of the remote API.
     *
     * @return the API version.
     */
    ListenableFuture getRemoteApiVersion();

    /**
     * Gets the current version of the local API.
     *
     * @return the API version.
     */
    int getLocalApiVersion();

    /**
     * Resolves the list of {@link ComponentName}s to the list of information corresponding to watch
     * face components.
     *
     * @param componentNames of the watch faces.
     */
    @Deprecated
    ListenableFuture resolveWatchFaceInfoList(List<ComponentName> componentNames);

    /**
     * Sets the current watch face.
     *
     * @param componentName of the watch face to set as the active watch face.
     * @param requestPermission whether to request permission to set the watch face.
     * @deprecated Use {@link #setWatchFaceState(WatchFaceState)} instead.
     */
    @Deprecated
    ListenableFuture setWatchFace(ComponentName componentName, boolean requestPermission);

    /**
     * Sets the current watch face to the desired WatchFace.
     */
    ListenableFuture setWatchFaceState(WatchFaceState watchFaceState);
}
