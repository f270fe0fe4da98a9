/*
 * Declares the watch face picker operations that the binder stub, which implementations extend,
 * and the proxy that clients call through both implement. Methods returning void are sent one-way
 * by the proxy and report back through their callback argument, while methods with a return type
 * wait for the remote result. Every method declares RemoteException because a call may cross the
 * binder.
 */
package com.google.android.clockwork.wcs.api.watchfacepicker;

import android.content.ComponentName;
import android.graphics.drawable.Icon;
import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.libraries.wear.wcs.contract.watchface.RemoveFavoriteRequest;
import com.google.android.libraries.wear.wcs.contract.watchfacepicker.WatchFaceInfo;
import com.google.android.libraries.wear.wcs.contract.watchfacepicker.WatchFaceState;

import java.util.List;

public interface WatchFacePickerApi extends IInterface
{
    /**
     * Compile-time value; nothing here links it to the int that getApiVersion returns across the
     * binder.
     */
    int API_VERSION = 1;

    void addFavoriteAsync(ComponentName componentName, FavoritesOperationCallback favoritesOperationCallback) throws RemoteException;

    /**
     * Raw List; the stub reads its elements as WatchFaceFavoriteInfo.
     */
    void addFavorites(List list, FavoritesOperationCallback favoritesOperationCallback) throws RemoteException;

    Bundle getActiveWatchFace() throws RemoteException;

    /**
     * Raw List whose elements the proxy builds with WatchFaceInfo.CREATOR.
     */
    List getAllWatchFaces() throws RemoteException;

    void getAllWatchFacesAsync(GetAllWatchFacesCallback getAllWatchFacesCallback) throws RemoteException;

    int getApiVersion() throws RemoteException;

    WatchFaceInfo getCurrentWatchFace() throws RemoteException;

    /**
     * Deprecated, but the stub still dispatches it under code 7.
     */
    @Deprecated
    ComponentName getFallbackWatchFaceComponent() throws RemoteException;

    int[] getFavoriteOrder() throws RemoteException;

    void getFavoritesAsync(GetFavoritesCallback getFavoritesCallback) throws RemoteException;

    void getFavoritesByIdsAsync(int[] ai, GetFavoritesCallback getFavoritesCallback) throws RemoteException;

    int registerWatchFaceChangeListener(WatchFaceChangeApiListener watchFaceChangeListener) throws RemoteException;

    void removeAllFavorites(FavoritesOperationCallback favoritesOperationCallback) throws RemoteException;

    void removeFavoriteV2(RemoveFavoriteRequest removeFavoriteRequest,
                                         FavoritesOperationCallback favoritesOperationCallback) throws RemoteException;

    /**
     * Takes ComponentName elements and returns WatchFaceInfo elements, as the stub reads and
     * writes them.
     */
    List resolveWatchFaceInfoList(List list) throws RemoteException;

    void setCurrentFavoriteAsync(int i, FavoritesOperationCallback favoritesOperationCallback) throws RemoteException;

    /**
     * The boolean crosses the binder as an int, 1 or 0.
     */
    int setWatchFace(ComponentName componentName, ConfigWatchFaceCallback configWatchFaceCallback, boolean b) throws RemoteException;

    int setWatchFaceState(WatchFaceState watchFaceState) throws RemoteException;

    int subscribeActiveWatchFaceChange(ActiveWatchFaceChangeListener activeWatchFaceChangeListener) throws RemoteException;

    int subscribeToFavorites(WatchFaceFavoritesApiListener watchFaceFavoritesListener) throws RemoteException;

    int subscribeToSetCurrentExternallyResult(ConfigWatchFaceCallback configWatchFaceCallback) throws RemoteException;

    int unregisterWatchFaceChangeListener(WatchFaceChangeApiListener watchFaceChangeListener) throws RemoteException;

    int unsubscribeActiveWatchFaceChange(ActiveWatchFaceChangeListener activeWatchFaceChangeListener) throws RemoteException;

    int unsubscribeToFavorites(WatchFaceFavoritesApiListener watchFaceFavoritesListener) throws RemoteException;

    int unsubscribeToSetCurrentExternallyResult(ConfigWatchFaceCallback configWatchFaceCallback) throws RemoteException;

    void updateFavoriteOrderAsync(int[] ai, FavoritesOperationCallback favoritesOperationCallback) throws RemoteException;

    void updateFavoritePreview(int i, Icon icon, FavoritesOperationCallback favoritesOperationCallback) throws RemoteException;
}
