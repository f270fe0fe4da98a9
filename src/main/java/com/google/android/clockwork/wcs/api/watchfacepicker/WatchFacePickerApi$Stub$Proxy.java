/*
 * Client-side binder proxy for the watch face picker interface: each method packs its arguments
 * into a parcel in a fixed order, sends it under a numeric transaction code and, for calls that
 * return a value, unpacks the result from the reply. Methods with a result go through
 * transactAndReadException, which hands back the reply parcel to read and then recycle. Void
 * methods go through transactOneway, read no reply, and learn the outcome only through the
 * callback binder written into the parcel. The codes and the write order must match the constants
 * and read order in WatchFacePickerApi$Stub.dispatchTransaction, or the remote side reads the
 * wrong fields.
 */
package com.google.android.clockwork.wcs.api.watchfacepicker;

import android.content.ComponentName;
import android.graphics.drawable.Icon;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.libraries.wear.wcs.contract.watchface.RemoveFavoriteRequest;
import com.google.android.libraries.wear.wcs.contract.watchfacepicker.WatchFaceInfo;
import com.google.android.libraries.wear.wcs.contract.watchfacepicker.WatchFaceState;

import java.util.List;

import com.google.android.aidl.BaseProxy;
import com.google.android.aidl.Codecs;

/**
 * WatchFacePickerApi$Stub.asInterface builds one of these only when the binder's
 * queryLocalInterface gives no WatchFacePickerApi, so calls here go through the base class's
 * transaction helpers rather than straight to an implementation.
 */
public class WatchFacePickerApi$Stub$Proxy extends BaseProxy implements WatchFacePickerApi
{
    /**
     * Sends code 3, which is TRANSACTION_setWatchFace on the stub side; the component, the
     * callback binder and the flag are written in exactly the order the stub reads them. The
     * boolean travels as an int, 1 for true and 0 for false, and the stub turns it back with
     * Codecs.createBoolean.
     */
    @Override
    public int setWatchFace(ComponentName component, ConfigWatchFaceCallback configWatchFaceCallback, boolean isLegacy) throws RemoteException {
        Parcel parcel = obtainAndWriteInterfaceToken();
        Codecs.writeParcelable(parcel, component);
        Codecs.writeStrongBinder(parcel, configWatchFaceCallback);
        parcel.writeInt(isLegacy ? 1 : 0);
        // The request parcel variable is replaced by the reply; the int read next is the value the
        // remote setWatchFace wrote after writeNoException.
        parcel = transactAndReadException(3, parcel);
        int i = parcel.readInt();
        // The result was copied out before recycling, so nothing touches the parcel after it goes
        // back to the pool.
        parcel.recycle();
        return i;
    }

    /**
     * The descriptor must be the same string WatchFacePickerApi$Stub passes to its constructor and
     * queries in asInterface, since both ends of the interface are keyed by it.
     */
    public WatchFacePickerApi$Stub$Proxy(IBinder iBinder)
    {
        super(iBinder, "com.google.android.clockwork.wcs.api.watchfacepicker.WatchFacePickerApi");
    }

    /**
     * One-way call under code 25: no reply is read here and the stub writes none for this code, so
     * the result reaches the caller only through favoritesOperationCallback.
     */
    @Override
    public void addFavoriteAsync(ComponentName componentName, FavoritesOperationCallback favoritesOperationCallback) throws RemoteException {
        Parcel parcel = obtainAndWriteInterfaceToken();
        Codecs.writeParcelable(parcel, componentName);
        Codecs.writeStrongBinder(parcel, favoritesOperationCallback);
        transactOneway(25, parcel);
    }

    /**
     * Code 34; the stub rebuilds the list elements with WatchFaceFavoriteInfo.CREATOR, so the list
     * passed here must hold that type for the request to parse.
     */
    @Override
    public void addFavorites(List list, FavoritesOperationCallback favoritesOperationCallback) throws RemoteException {
        Parcel parcel = obtainAndWriteInterfaceToken();
        parcel.writeTypedList(list);
        Codecs.writeStrongBinder(parcel, favoritesOperationCallback);
        transactOneway(34, parcel);
    }

    /**
     * Code 18 carries no arguments; the Bundle is read with Codecs.createParcelable, the
     * counterpart of the stub's Codecs.writeParcelableAsReturnValue.
     */
    @Override
    public Bundle getActiveWatchFace() throws RemoteException {
        Parcel parcel = obtainAndWriteInterfaceToken();
        parcel = transactAndReadException(18, parcel);
        Bundle bundle = (Bundle) Codecs.createParcelable(parcel, Bundle.CREATOR);
        parcel.recycle();
        return bundle;
    }

    /**
     * Code 1; the list is rebuilt element by element with WatchFaceInfo.CREATOR, mirroring the
     * stub's writeTypedList, and a null list written by the stub comes back as null.
     */
    @Override
    public List getAllWatchFaces() throws RemoteException {
        Parcel parcel = obtainAndWriteInterfaceToken();
        parcel = transactAndReadException(1, parcel);
        List list = parcel.createTypedArrayList(WatchFaceInfo.CREATOR);
        parcel.recycle();
        return list;
    }

    /**
     * Asynchronous form of getAllWatchFaces: code 31 sends only the callback binder, and the list
     * is delivered to it instead of being returned.
     */
    @Override
    public void getAllWatchFacesAsync(GetAllWatchFacesCallback getAllWatchFacesCallback) throws RemoteException {
        Parcel parcel = obtainAndWriteInterfaceToken();
        Codecs.writeStrongBinder(parcel, getAllWatchFacesCallback);
        transactOneway(31, parcel);
    }

    /**
     * Code 21; the int comes from the remote implementation, separate from the compile-time
     * WatchFacePickerApi.API_VERSION of this side.
     */
    @Override
    public int getApiVersion() throws RemoteException {
        Parcel parcel = obtainAndWriteInterfaceToken();
        parcel = transactAndReadException(21, parcel);
        int i = parcel.readInt();
        parcel.recycle();
        return i;
    }

    @Override
    public WatchFaceInfo getCurrentWatchFace() throws RemoteException {
        Parcel parcel = obtainAndWriteInterfaceToken();
        parcel = transactAndReadException(2, parcel);
        WatchFaceInfo watchFaceInfo = (WatchFaceInfo) Codecs.createParcelable(parcel, WatchFaceInfo.CREATOR);
        parcel.recycle();
        return watchFaceInfo;
    }

    @Override
    public ComponentName getFallbackWatchFaceComponent() throws RemoteException {
        Parcel parcel = obtainAndWriteInterfaceToken();
        parcel = transactAndReadException(7, parcel);
        ComponentName componentName = (ComponentName) Codecs.createParcelable(parcel, ComponentName.CREATOR);
        parcel.recycle();
        return componentName;
    }

    /**
     * Code 29; createIntArray is the reading counterpart of the stub's writeIntArray.
     */
    @Override
    public int[] getFavoriteOrder() throws RemoteException {
        Parcel parcel = obtainAndWriteInterfaceToken();
        parcel = transactAndReadException(29, parcel);
        int[] i = parcel.createIntArray();
        parcel.recycle();
        return i;
    }

    @Override
    public void getFavoritesAsync(GetFavoritesCallback getFavoritesCallback) throws RemoteException {
        Parcel parcel = obtainAndWriteInterfaceToken();
        Codecs.writeStrongBinder(parcel, getFavoritesCallback);
        transactOneway(24, parcel);
    }

    /**
     * Code 30; the id array goes first and the callback second, matching the stub's createIntArray
     * then readStrongBinder.
     */
    @Override
    public void getFavoritesByIdsAsync(int[] ai, GetFavoritesCallback getFavoritesCallback) throws RemoteException {
        Parcel parcel = obtainAndWriteInterfaceToken();
        parcel.writeIntArray(ai);
        Codecs.writeStrongBinder(parcel, getFavoritesCallback);
        transactOneway(30, parcel);
    }

    /**
     * Code 8, paired with unregisterWatchFaceChangeListener under code 9; the listener goes as a
     * strong binder so the remote side can call into it later.
     */
    @Override
    public int registerWatchFaceChangeListener(WatchFaceChangeApiListener watchFaceChangeListener) throws RemoteException {
        Parcel parcel = obtainAndWriteInterfaceToken();
        Codecs.writeStrongBinder(parcel, watchFaceChangeListener);
        parcel = transactAndReadException(8, parcel);
        int i = parcel.readInt();
        parcel.recycle();
        return i;
    }

    @Override
    public void removeAllFavorites(FavoritesOperationCallback favoritesOperationCallback) throws RemoteException {
        Parcel parcel = obtainAndWriteInterfaceToken();
        Codecs.writeStrongBinder(parcel, favoritesOperationCallback);
        transactOneway(33, parcel);
    }

    /**
     * One-way under code 23: the request parcelable is written before the callback binder, the
     * order the stub reads them.
     */
    @Override
    public void removeFavoriteV2(RemoveFavoriteRequest removeFavoriteRequest,
                                                FavoritesOperationCallback favoritesOperationCallback) throws RemoteException {
        Parcel parcel = obtainAndWriteInterfaceToken();
        Codecs.writeParcelable(parcel, removeFavoriteRequest);
        Codecs.writeStrongBinder(parcel, favoritesOperationCallback);
        transactOneway(23, parcel);
    }

    /**
     * Code 4; the stub reads the sent list as ComponentName elements and replies with a typed list
     * of WatchFaceInfo.
     */
    @Override
    public List resolveWatchFaceInfoList(List list) throws RemoteException {
        Parcel parcel = obtainAndWriteInterfaceToken();
        parcel.writeTypedList(list);
        parcel = transactAndReadException(4, parcel);
        List list2 = parcel.createTypedArrayList(WatchFaceInfo.CREATOR);
        parcel.recycle();
        return list2;
    }

    /**
     * One-way under code 27: the int is written first, then the callback.
     */
    @Override
    public void setCurrentFavoriteAsync(int i, FavoritesOperationCallback favoritesOperationCallback) throws RemoteException {
        Parcel parcel = obtainAndWriteInterfaceToken();
        parcel.writeInt(i);
        Codecs.writeStrongBinder(parcel, favoritesOperationCallback);
        transactOneway(27, parcel);
    }

    /**
     * Code 32; unlike most favorite and state changes this call is synchronous and returns the
     * remote int result.
     */
    @Override
    public int setWatchFaceState(WatchFaceState watchFaceState) throws RemoteException {
        Parcel parcel = obtainAndWriteInterfaceToken();
        Codecs.writeParcelable(parcel, watchFaceState);
        parcel = transactAndReadException(32, parcel);
        int i = parcel.readInt();
        parcel.recycle();
        return i;
    }

    /**
     * Codes 19 and 20 form the subscribe and unsubscribe pair for active watch face changes; both
     * send only the listener binder.
     */
    @Override
    public int subscribeActiveWatchFaceChange(ActiveWatchFaceChangeListener activeWatchFaceChangeListener) throws RemoteException {
        Parcel parcel = obtainAndWriteInterfaceToken();
        Codecs.writeStrongBinder(parcel, activeWatchFaceChangeListener);
        parcel = transactAndReadException(19, parcel);
        int i = parcel.readInt();
        parcel.recycle();
        return i;
    }

    /**
     * Codes 15 and 16 form the subscribe and unsubscribe pair for favorites changes.
     */
    @Override
    public int subscribeToFavorites(WatchFaceFavoritesApiListener watchFaceFavoritesListener) throws RemoteException {
        Parcel parcel = obtainAndWriteInterfaceToken();
        Codecs.writeStrongBinder(parcel, watchFaceFavoritesListener);
        parcel = transactAndReadException(15, parcel);
        int i = parcel.readInt();
        parcel.recycle();
        return i;
    }

    /**
     * Codes 5 and 6 form the subscribe and unsubscribe pair for the ConfigWatchFaceCallback
     * results.
     */
    @Override
    public int subscribeToSetCurrentExternallyResult(ConfigWatchFaceCallback configWatchFaceCallback) throws RemoteException {
        Parcel parcel = obtainAndWriteInterfaceToken();
        Codecs.writeStrongBinder(parcel, configWatchFaceCallback);
        parcel = transactAndReadException(5, parcel);
        int i = parcel.readInt();
        parcel.recycle();
        return i;
    }

    @Override
    public int unregisterWatchFaceChangeListener(WatchFaceChangeApiListener watchFaceChangeListener) throws RemoteException {
        Parcel parcel = obtainAndWriteInterfaceToken();
        Codecs.writeStrongBinder(parcel, watchFaceChangeListener);
        parcel = transactAndReadException(9, parcel);
        int i = parcel.readInt();
        parcel.recycle();
        return i;
    }

    @Override
    public int unsubscribeActiveWatchFaceChange(ActiveWatchFaceChangeListener activeWatchFaceChangeListener) throws RemoteException {
        Parcel parcel = obtainAndWriteInterfaceToken();
        Codecs.writeStrongBinder(parcel, activeWatchFaceChangeListener);
        parcel = transactAndReadException(20, parcel);
        int i = parcel.readInt();
        parcel.recycle();
        return i;
    }

    @Override
    public int unsubscribeToFavorites(WatchFaceFavoritesApiListener watchFaceFavoritesListener) throws RemoteException {
        Parcel parcel = obtainAndWriteInterfaceToken();
        Codecs.writeStrongBinder(parcel, watchFaceFavoritesListener);
        parcel = transactAndReadException(16, parcel);
        int i = parcel.readInt();
        parcel.recycle();
        return i;
    }

    @Override
    public int unsubscribeToSetCurrentExternallyResult(ConfigWatchFaceCallback configWatchFaceCallback) throws RemoteException {
        Parcel parcel = obtainAndWriteInterfaceToken();
        Codecs.writeStrongBinder(parcel, configWatchFaceCallback);
        parcel = transactAndReadException(6, parcel);
        int i = parcel.readInt();
        parcel.recycle();
        return i;
    }

    /**
     * One-way under code 26: the order array, then the callback.
     */
    @Override
    public void updateFavoriteOrderAsync(int[] ai, FavoritesOperationCallback favoritesOperationCallback) throws RemoteException {
        Parcel parcel = obtainAndWriteInterfaceToken();
        parcel.writeIntArray(ai);
        Codecs.writeStrongBinder(parcel, favoritesOperationCallback);
        transactOneway(26, parcel);
    }

    /**
     * One-way under code 28: the int, the Icon through Codecs.writeParcelable, then the callback;
     * the stub reads these three in the same order.
     */
    @Override
    public void updateFavoritePreview(int i, Icon icon, FavoritesOperationCallback favoritesOperationCallback) throws RemoteException {
        Parcel parcel = obtainAndWriteInterfaceToken();
        parcel.writeInt(i);
        Codecs.writeParcelable(parcel, icon);
        Codecs.writeStrongBinder(parcel, favoritesOperationCallback);
        transactOneway(28, parcel);
    }
}
