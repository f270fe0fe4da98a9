package com.google.android.clockwork.wcs.api.watchfacepicker;

import android.content.ComponentName;
import android.graphics.drawable.Icon;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.libraries.wear.wcs.contract.watchface.RemoveFavoriteRequest;
import com.google.android.libraries.wear.wcs.contract.watchfacepicker.WatchFaceInfo;
import com.google.android.libraries.wear.wcs.contract.watchfacepicker.WatchFaceState;

import java.util.List;

import unnamed.AssistantAccountProvider;
import unnamed.ParcelWriter;

/**
 * Client-side half of the contract. Each call writes its arguments in exactly the order the stub
 * reads them, and sends the code the stub switches on. Changing either on one side only corrupts
 * the call.
 */
public class WatchFacePickerApi$Stub$Proxy extends AssistantAccountProvider implements WatchFacePickerApi
{
    @Override
    public int setWatchFace(ComponentName component, ConfigWatchFaceCallback configWatchFaceCallback, boolean isLegacy)
    {
        // Written in the order component, callback, flag, which is the order the stub reads them.
        Parcel parcel = obtainAndWriteInterfaceToken();
        ParcelWriter.writeParcelable(parcel, component);
        ParcelWriter.writeBinder(parcel, configWatchFaceCallback);
        // The boolean goes on the wire as an int, 1 for true and 0 for false, and the stub reads
        // it back that way.
        parcel.writeInt(isLegacy ? 1 : 0);
        // This call waits for the remote side. From here the parcel variable holds the reply, and
        // that reply is what gets read and recycled.
        parcel = transactAndReadException(3, parcel);
        int i = parcel.readInt();
        parcel.recycle();
        return i;
    }

    public WatchFacePickerApi$Stub$Proxy(IBinder iBinder)
    {
        // This descriptor must equal the one the stub registers and queries in asInterface, or the
        // two sides will not match.
        super(iBinder, "com.google.android.clockwork.wcs.api.watchfacepicker.WatchFacePickerApi");
    }

    @Override
    public void addFavoriteAsync(ComponentName componentName, FavoritesOperationCallback favoritesOperationCallback)
    {
        Parcel parcel = obtainAndWriteInterfaceToken();
        ParcelWriter.writeParcelable(parcel, componentName);
        ParcelWriter.writeBinder(parcel, favoritesOperationCallback);
        // One-way call that returns without waiting, so nothing comes back here. Success or
        // failure is reported only through the callback.
        transactOneway(25, parcel);
    }

    @Override
    public void addFavorites(List list, FavoritesOperationCallback favoritesOperationCallback)
    {
        Parcel parcel = obtainAndWriteInterfaceToken();
        // The stub reads these with WatchFaceFavoriteInfo.CREATOR, so a list of any other element
        // type will not decode.
        parcel.writeTypedList(list);
        ParcelWriter.writeBinder(parcel, favoritesOperationCallback);
        transactOneway(34, parcel);
    }

    @Override
    public Bundle getActiveWatchFace()
    {
        Parcel parcel = obtainAndWriteInterfaceToken();
        parcel = transactAndReadException(18, parcel);
        Bundle bundle = (Bundle) ParcelWriter.readParcelable(parcel, Bundle.CREATOR);
        parcel.recycle();
        return bundle;
    }

    @Override
    public List getAllWatchFaces()
    {
        Parcel parcel = obtainAndWriteInterfaceToken();
        parcel = transactAndReadException(1, parcel);
        // If the other side wrote a null list, this is null, not an empty list.
        List list = parcel.createTypedArrayList(WatchFaceInfo.CREATOR);
        parcel.recycle();
        return list;
    }

    @Override
    public void getAllWatchFacesAsync(GetAllWatchFacesCallback getAllWatchFacesCallback)
    {
        Parcel parcel = obtainAndWriteInterfaceToken();
        ParcelWriter.writeBinder(parcel, getAllWatchFacesCallback);
        transactOneway(31, parcel);
    }

    @Override
    public int getApiVersion()
    {
        Parcel parcel = obtainAndWriteInterfaceToken();
        parcel = transactAndReadException(21, parcel);
        int i = parcel.readInt();
        parcel.recycle();
        return i;
    }

    @Override
    public WatchFaceInfo getCurrentWatchFace()
    {
        Parcel parcel = obtainAndWriteInterfaceToken();
        parcel = transactAndReadException(2, parcel);
        WatchFaceInfo watchFaceInfo = (WatchFaceInfo) ParcelWriter.readParcelable(parcel, WatchFaceInfo.CREATOR);
        parcel.recycle();
        return watchFaceInfo;
    }

    @Override
    public ComponentName getFallbackWatchFaceComponent()
    {
        Parcel parcel = obtainAndWriteInterfaceToken();
        parcel = transactAndReadException(7, parcel);
        ComponentName componentName = (ComponentName) ParcelWriter.readParcelable(parcel, ComponentName.CREATOR);
        parcel.recycle();
        return componentName;
    }

    @Override
    public int[] getFavoriteOrder()
    {
        Parcel parcel = obtainAndWriteInterfaceToken();
        parcel = transactAndReadException(29, parcel);
        // Null if the stub wrote a null array.
        int[] i = parcel.createIntArray();
        parcel.recycle();
        return i;
    }

    @Override
    public void getFavoritesAsync(GetFavoritesCallback getFavoritesCallback)
    {
        Parcel parcel = obtainAndWriteInterfaceToken();
        ParcelWriter.writeBinder(parcel, getFavoritesCallback);
        transactOneway(24, parcel);
    }

    @Override
    public void getFavoritesByIdsAsync(int[] ai, GetFavoritesCallback getFavoritesCallback)
    {
        Parcel parcel = obtainAndWriteInterfaceToken();
        // A null array is sent as null and reaches the stub as null.
        parcel.writeIntArray(ai);
        ParcelWriter.writeBinder(parcel, getFavoritesCallback);
        transactOneway(30, parcel);
    }

    @Override
    public int registerWatchFaceChangeListener(WatchFaceChangeApiListener watchFaceChangeListener)
    {
        Parcel parcel = obtainAndWriteInterfaceToken();
        ParcelWriter.writeBinder(parcel, watchFaceChangeListener);
        parcel = transactAndReadException(8, parcel);
        int i = parcel.readInt();
        parcel.recycle();
        return i;
    }

    @Override
    public void removeAllFavorites(FavoritesOperationCallback favoritesOperationCallback)
    {
        Parcel parcel = obtainAndWriteInterfaceToken();
        ParcelWriter.writeBinder(parcel, favoritesOperationCallback);
        transactOneway(33, parcel);
    }

    @Override
    public void removeFavoriteV2(RemoveFavoriteRequest removeFavoriteRequest,
                                                FavoritesOperationCallback favoritesOperationCallback)
    {
        Parcel parcel = obtainAndWriteInterfaceToken();
        ParcelWriter.writeParcelable(parcel, removeFavoriteRequest);
        ParcelWriter.writeBinder(parcel, favoritesOperationCallback);
        transactOneway(23, parcel);
    }

    @Override
    public List resolveWatchFaceInfoList(List list)
    {
        Parcel parcel = obtainAndWriteInterfaceToken();
        // Elements must be ComponentName, because the stub reads them with ComponentName.CREATOR.
        // It replies with WatchFaceInfo elements.
        parcel.writeTypedList(list);
        parcel = transactAndReadException(4, parcel);
        List list2 = parcel.createTypedArrayList(WatchFaceInfo.CREATOR);
        parcel.recycle();
        return list2;
    }

    @Override
    public void setCurrentFavoriteAsync(int i, FavoritesOperationCallback favoritesOperationCallback)
    {
        Parcel parcel = obtainAndWriteInterfaceToken();
        parcel.writeInt(i);
        ParcelWriter.writeBinder(parcel, favoritesOperationCallback);
        transactOneway(27, parcel);
    }

    @Override
    public int setWatchFaceState(WatchFaceState watchFaceState)
    {
        Parcel parcel = obtainAndWriteInterfaceToken();
        ParcelWriter.writeParcelable(parcel, watchFaceState);
        parcel = transactAndReadException(32, parcel);
        int i = parcel.readInt();
        parcel.recycle();
        return i;
    }

    @Override
    public int subscribeActiveWatchFaceChange(ActiveWatchFaceChangeListener activeWatchFaceChangeListener)
    {
        Parcel parcel = obtainAndWriteInterfaceToken();
        ParcelWriter.writeBinder(parcel, activeWatchFaceChangeListener);
        parcel = transactAndReadException(19, parcel);
        int i = parcel.readInt();
        parcel.recycle();
        return i;
    }

    @Override
    public int subscribeToFavorites(WatchFaceFavoritesApiListener watchFaceFavoritesListener)
    {
        Parcel parcel = obtainAndWriteInterfaceToken();
        ParcelWriter.writeBinder(parcel, watchFaceFavoritesListener);
        parcel = transactAndReadException(15, parcel);
        int i = parcel.readInt();
        parcel.recycle();
        return i;
    }

    @Override
    public int subscribeToSetCurrentExternallyResult(ConfigWatchFaceCallback configWatchFaceCallback)
    {
        Parcel parcel = obtainAndWriteInterfaceToken();
        ParcelWriter.writeBinder(parcel, configWatchFaceCallback);
        parcel = transactAndReadException(5, parcel);
        int i = parcel.readInt();
        parcel.recycle();
        return i;
    }

    @Override
    public int unregisterWatchFaceChangeListener(WatchFaceChangeApiListener watchFaceChangeListener)
    {
        Parcel parcel = obtainAndWriteInterfaceToken();
        ParcelWriter.writeBinder(parcel, watchFaceChangeListener);
        parcel = transactAndReadException(9, parcel);
        int i = parcel.readInt();
        parcel.recycle();
        return i;
    }

    @Override
    public int unsubscribeActiveWatchFaceChange(ActiveWatchFaceChangeListener activeWatchFaceChangeListener)
    {
        Parcel parcel = obtainAndWriteInterfaceToken();
        ParcelWriter.writeBinder(parcel, activeWatchFaceChangeListener);
        parcel = transactAndReadException(20, parcel);
        int i = parcel.readInt();
        parcel.recycle();
        return i;
    }

    @Override
    public int unsubscribeToFavorites(WatchFaceFavoritesApiListener watchFaceFavoritesListener)
    {
        Parcel parcel = obtainAndWriteInterfaceToken();
        ParcelWriter.writeBinder(parcel, watchFaceFavoritesListener);
        parcel = transactAndReadException(16, parcel);
        int i = parcel.readInt();
        parcel.recycle();
        return i;
    }

    @Override
    public int unsubscribeToSetCurrentExternallyResult(ConfigWatchFaceCallback configWatchFaceCallback)
    {
        Parcel parcel = obtainAndWriteInterfaceToken();
        ParcelWriter.writeBinder(parcel, configWatchFaceCallback);
        parcel = transactAndReadException(6, parcel);
        int i = parcel.readInt();
        parcel.recycle();
        return i;
    }

    @Override
    public void updateFavoriteOrderAsync(int[] ai, FavoritesOperationCallback favoritesOperationCallback)
    {
        Parcel parcel = obtainAndWriteInterfaceToken();
        parcel.writeIntArray(ai);
        ParcelWriter.writeBinder(parcel, favoritesOperationCallback);
        transactOneway(26, parcel);
    }

    @Override
    public void updateFavoritePreview(int i, Icon icon, FavoritesOperationCallback favoritesOperationCallback)
    {
        Parcel parcel = obtainAndWriteInterfaceToken();
        // Written in the order int, icon, callback, and the stub reads them back in that order.
        parcel.writeInt(i);
        ParcelWriter.writeParcelable(parcel, icon);
        ParcelWriter.writeBinder(parcel, favoritesOperationCallback);
        transactOneway(28, parcel);
    }
}
