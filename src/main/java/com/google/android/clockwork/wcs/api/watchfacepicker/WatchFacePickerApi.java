package com.google.android.clockwork.wcs.api.watchfacepicker;

import android.content.ComponentName;
import android.graphics.drawable.Icon;
import android.os.Bundle;
import android.os.IInterface;

import com.google.android.libraries.wear.wcs.contract.watchface.RemoveFavoriteRequest;
import com.google.android.libraries.wear.wcs.contract.watchfacepicker.WatchFaceInfo;
import com.google.android.libraries.wear.wcs.contract.watchfacepicker.WatchFaceState;

import java.util.List;

/**
 * Binder contract for the watch face picker. The proxy and stub below must agree on each method's
 * transaction code and on the order of its arguments.
 */
public interface WatchFacePickerApi extends IInterface
{
    /**
     * Local constant only. getApiVersion is a remote call that reports the other side's value, and
     * that value need not equal this one.
     */
    int API_VERSION = 1;

    /**
     * The Async methods, plus addFavorites, removeAllFavorites, removeFavoriteV2 and
     * updateFavoritePreview, return nothing. Their outcome arrives only through the callback.
     */
    void addFavoriteAsync(ComponentName componentName, FavoritesOperationCallback favoritesOperationCallback);

    /**
     * The stub reads these elements as WatchFaceFavoriteInfo, so every element must be of that
     * type.
     */
    void addFavorites(List list, FavoritesOperationCallback favoritesOperationCallback);

    Bundle getActiveWatchFace();

    List getAllWatchFaces();

    void getAllWatchFacesAsync(GetAllWatchFacesCallback getAllWatchFacesCallback);

    int getApiVersion();

    WatchFaceInfo getCurrentWatchFace();

    @Deprecated
    ComponentName getFallbackWatchFaceComponent();

    int[] getFavoriteOrder();

    void getFavoritesAsync(GetFavoritesCallback getFavoritesCallback);

    void getFavoritesByIdsAsync(int[] ai, GetFavoritesCallback getFavoritesCallback);

    int registerWatchFaceChangeListener(WatchFaceChangeApiListener watchFaceChangeListener);

    void removeAllFavorites(FavoritesOperationCallback favoritesOperationCallback);

    void removeFavoriteV2(RemoveFavoriteRequest removeFavoriteRequest,
                                         FavoritesOperationCallback favoritesOperationCallback);

    /**
     * Takes ComponentName elements and returns WatchFaceInfo elements. The result may be null
     * rather than empty.
     */
    List resolveWatchFaceInfoList(List list);

    void setCurrentFavoriteAsync(int i, FavoritesOperationCallback favoritesOperationCallback);

    int setWatchFace(ComponentName componentName, ConfigWatchFaceCallback configWatchFaceCallback, boolean b);

    int setWatchFaceState(WatchFaceState watchFaceState);

    int subscribeActiveWatchFaceChange(ActiveWatchFaceChangeListener activeWatchFaceChangeListener);

    int subscribeToFavorites(WatchFaceFavoritesApiListener watchFaceFavoritesListener);

    int subscribeToSetCurrentExternallyResult(ConfigWatchFaceCallback configWatchFaceCallback);

    int unregisterWatchFaceChangeListener(WatchFaceChangeApiListener watchFaceChangeListener);

    int unsubscribeActiveWatchFaceChange(ActiveWatchFaceChangeListener activeWatchFaceChangeListener);

    int unsubscribeToFavorites(WatchFaceFavoritesApiListener watchFaceFavoritesListener);

    int unsubscribeToSetCurrentExternallyResult(ConfigWatchFaceCallback configWatchFaceCallback);

    void updateFavoriteOrderAsync(int[] ai, FavoritesOperationCallback favoritesOperationCallback);

    void updateFavoritePreview(int i, Icon icon, FavoritesOperationCallback favoritesOperationCallback);
}
