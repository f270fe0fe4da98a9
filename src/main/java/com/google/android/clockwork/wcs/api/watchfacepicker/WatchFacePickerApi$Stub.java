/*
 * Server side of the watch face picker binder interface: an implementation extends this class, and
 * dispatchTransaction maps each incoming transaction code to the matching abstract method. For
 * each code it reads the arguments from the request parcel in the order the proxy wrote them,
 * calls enforceNoDataAvail once the last argument is read, and then calls the implementation.
 * Calls with a result write writeNoException and then the result into the reply; void calls write
 * nothing to the reply, matching the proxy's one-way sends. asInterface is the client entry point,
 * handing back a local implementation directly or wrapping a remote binder in
 * WatchFacePickerApi$Stub$Proxy.
 */
package com.google.android.clockwork.wcs.api.watchfacepicker;

import android.content.ComponentName;
import android.graphics.drawable.Icon;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.libraries.wear.wcs.contract.watchface.RemoveFavoriteRequest;
import com.google.android.libraries.wear.wcs.contract.watchface.WatchFaceFavoriteInfo;
import com.google.android.libraries.wear.wcs.contract.watchfacepicker.WatchFaceInfo;
import com.google.android.libraries.wear.wcs.contract.watchfacepicker.WatchFaceState;

import java.util.List;

import com.google.android.aidl.BaseStub;
import com.google.android.aidl.Codecs;

/**
 * Abstract because it supplies none of the WatchFacePickerApi methods; a concrete subclass
 * provides them, and dispatchTransaction calls into that subclass.
 */
public abstract class WatchFacePickerApi$Stub extends BaseStub implements WatchFacePickerApi
{
    /**
     * Must equal the literal descriptor used in asInterface, in the constructor below and in the
     * proxy's constructor.
     */
    private static final String DESCRIPTOR = "com.google.android.clockwork.wcs.api.watchfacepicker.WatchFacePickerApi";
    /**
     * Transaction codes shared with the proxy, which uses the same numbers as literals; changing
     * one here without the matching proxy call sends requests to the wrong case. Example: the
     * proxy's setWatchFace transacts with 3, which lands on TRANSACTION_setWatchFace.
     */
    static final int TRANSACTION_addFavoriteAsync = 25;
    static final int TRANSACTION_addFavorites = 34;
    static final int TRANSACTION_getActiveWatchFace = 18;
    static final int TRANSACTION_getAllWatchFaces = 1;
    static final int TRANSACTION_getAllWatchFacesAsync = 31;
    static final int TRANSACTION_getApiVersion = 21;
    static final int TRANSACTION_getCurrentWatchFace = 2;
    static final int TRANSACTION_getFallbackWatchFaceComponent = 7;
    static final int TRANSACTION_getFavoriteOrder = 29;
    static final int TRANSACTION_getFavoritesAsync = 24;
    static final int TRANSACTION_getFavoritesByIdsAsync = 30;
    static final int TRANSACTION_registerWatchFaceChangeListener = 8;
    static final int TRANSACTION_removeAllFavorites = 33;
    static final int TRANSACTION_removeFavoriteV2 = 23;
    static final int TRANSACTION_resolveWatchFaceInfoList = 4;
    static final int TRANSACTION_setCurrentFavoriteAsync = 27;
    static final int TRANSACTION_setWatchFace = 3;
    static final int TRANSACTION_setWatchFaceState = 32;
    static final int TRANSACTION_subscribeActiveWatchFaceChange = 19;
    static final int TRANSACTION_subscribeToFavorites = 15;
    static final int TRANSACTION_subscribeToSetCurrentExternallyResult = 5;
    static final int TRANSACTION_unregisterWatchFaceChangeListener = 9;
    static final int TRANSACTION_unsubscribeActiveWatchFaceChange = 20;
    static final int TRANSACTION_unsubscribeToFavorites = 16;
    static final int TRANSACTION_unsubscribeToSetCurrentExternallyResult = 6;
    static final int TRANSACTION_updateFavoriteOrderAsync = 26;
    static final int TRANSACTION_updateFavoritePreview = 28;
    
    /**
     * Returns null for a null binder. If queryLocalInterface yields an object that implements
     * WatchFacePickerApi, it is returned as is and calls skip parceling; otherwise each call to
     * this method wraps the binder in a new proxy.
     */
    public static WatchFacePickerApi asInterface(IBinder iBinder) {
        if(iBinder == null)
        {
            return null;
        }
        IInterface interfaceLocal = iBinder.queryLocalInterface("com.google.android.clockwork.wcs.api.watchfacepicker.WatchFacePickerApi");
        if(interfaceLocal instanceof WatchFacePickerApi)
        {
            return (WatchFacePickerApi) interfaceLocal;
        }
        return new WatchFacePickerApi$Stub$Proxy(iBinder);
    }
    
    /**
     * Returns false for any code outside the switch without touching reply, and true after each
     * handled case. The callback and icon locals declared before the switch are assigned by the
     * cases that need them.
     */
    @Override
    protected boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean flag = false;
        FavoritesOperationCallback favoritesOperationCallback = null;
        Icon icon = null;
        switch(code)
        {
            // Getters without arguments read nothing from data and do not call enforceNoDataAvail;
            // writeNoException precedes the result because the proxy reads the reply in that
            // order, and if getAllWatchFaces throws, this case writes neither.
            case TRANSACTION_getAllWatchFaces:
                List<WatchFaceInfo> watchFaceInfoList = getAllWatchFaces();
                reply.writeNoException();
                reply.writeTypedList(watchFaceInfoList);
                flag = true;
                break;
            case TRANSACTION_getCurrentWatchFace:
                WatchFaceInfo watchFaceInfo = getCurrentWatchFace();
                reply.writeNoException();
                Codecs.writeParcelableAsReturnValue(reply, watchFaceInfo);
                flag = true;
                break;
            // Reads the component, the callback binder and the flag in the proxy's write order;
            // the flag arrives as the 1 or 0 int the proxy wrote. enforceNoDataAvail runs after
            // the last read and before setWatchFace, so its check happens before the
            // implementation sees the arguments.
            case TRANSACTION_setWatchFace:
                ComponentName componentName = (ComponentName) Codecs.createParcelable(data, ComponentName.CREATOR);
                // The raw binder is turned back into a ConfigWatchFaceCallback through that
                // callback type's own Stub.asInterface.
                ConfigWatchFaceCallback configWatchFaceCallback = ConfigWatchFaceCallback$Stub.asInterface(data.readStrongBinder());
                boolean isLegacy = Codecs.createBoolean(data);
                enforceNoDataAvail(data);
                int i = setWatchFace(componentName, configWatchFaceCallback, isLegacy);
                reply.writeNoException();
                reply.writeInt(i);
                flag = true;
                break;
            // The list is read as ComponentName elements and passed on through a raw List cast,
            // because the interface method takes an untyped List.
            case TRANSACTION_resolveWatchFaceInfoList:
                List<ComponentName> componentNames = data.createTypedArrayList(ComponentName.CREATOR);
                enforceNoDataAvail(data);
                List<WatchFaceInfo> watchFaceInfos = resolveWatchFaceInfoList((List)componentNames);
                reply.writeNoException();
                reply.writeTypedList(watchFaceInfos);
                flag = true;
                break;
            // The subscribe and unsubscribe cases share one shape: read one listener binder, call
            // enforceNoDataAvail, call the method, then write writeNoException and the int result.
            case TRANSACTION_subscribeToSetCurrentExternallyResult:
                ConfigWatchFaceCallback subscribeCallback = ConfigWatchFaceCallback$Stub.asInterface(data.readStrongBinder());
                enforceNoDataAvail(data);
                int subResult = subscribeToSetCurrentExternallyResult(subscribeCallback);
                reply.writeNoException();
                reply.writeInt(subResult);
                flag = true;
                break;
            case TRANSACTION_unsubscribeToSetCurrentExternallyResult:
                ConfigWatchFaceCallback unsubscribeCallback = ConfigWatchFaceCallback$Stub.asInterface(data.readStrongBinder());
                enforceNoDataAvail(data);
                int unsubResult = unsubscribeToSetCurrentExternallyResult(unsubscribeCallback);
                reply.writeNoException();
                reply.writeInt(unsubResult);
                flag = true;
                break;
            // Still dispatched under code 7 although the interface marks
            // getFallbackWatchFaceComponent deprecated.
            case TRANSACTION_getFallbackWatchFaceComponent:
                ComponentName fallback = getFallbackWatchFaceComponent();
                reply.writeNoException();
                Codecs.writeParcelableAsReturnValue(reply, fallback);
                flag = true;
                break;
            case TRANSACTION_registerWatchFaceChangeListener:
                WatchFaceChangeApiListener changeListener = WatchFaceChangeApiListener$Stub.asInterface(data.readStrongBinder());
                enforceNoDataAvail(data);
                int changeResult = registerWatchFaceChangeListener(changeListener);
                reply.writeNoException();
                reply.writeInt(changeResult);
                flag = true;
                break;
            case TRANSACTION_unregisterWatchFaceChangeListener:
                WatchFaceChangeApiListener unregListener = WatchFaceChangeApiListener$Stub.asInterface(data.readStrongBinder());
                enforceNoDataAvail(data);
                int unregResult = unregisterWatchFaceChangeListener(unregListener);
                reply.writeNoException();
                reply.writeInt(unregResult);
                flag = true;
                break;
            case TRANSACTION_subscribeToFavorites:
                WatchFaceFavoritesApiListener favListener = WatchFaceFavoritesApiListener$Stub.asInterface(data.readStrongBinder());
                enforceNoDataAvail(data);
                int favResult = subscribeToFavorites(favListener);
                reply.writeNoException();
                reply.writeInt(favResult);
                flag = true;
                break;
            case TRANSACTION_unsubscribeToFavorites:
                WatchFaceFavoritesApiListener unFavListener = WatchFaceFavoritesApiListener$Stub.asInterface(data.readStrongBinder());
                enforceNoDataAvail(data);
                int unFavResult = unsubscribeToFavorites(unFavListener);
                reply.writeNoException();
                reply.writeInt(unFavResult);
                flag = true;
                break;
            // The Bundle is written with writeParcelableAsReturnValue, and the proxy reads it back
            // with Codecs.createParcelable.
            case TRANSACTION_getActiveWatchFace:
                Bundle activeWatchFace = getActiveWatchFace();
                reply.writeNoException();
                Codecs.writeParcelableAsReturnValue(reply, activeWatchFace);
                flag = true;
                break;
            case TRANSACTION_subscribeActiveWatchFaceChange:
                ActiveWatchFaceChangeListener activeListener = ActiveWatchFaceChangeListener$Stub.asInterface(data.readStrongBinder());
                enforceNoDataAvail(data);
                int activeResult = subscribeActiveWatchFaceChange(activeListener);
                reply.writeNoException();
                reply.writeInt(activeResult);
                flag = true;
                break;
            case TRANSACTION_unsubscribeActiveWatchFaceChange:
                ActiveWatchFaceChangeListener unActiveListener = ActiveWatchFaceChangeListener$Stub.asInterface(data.readStrongBinder());
                enforceNoDataAvail(data);
                int unActiveResult = unsubscribeActiveWatchFaceChange(unActiveListener);
                reply.writeNoException();
                reply.writeInt(unActiveResult);
                flag = true;
                break;
            case TRANSACTION_getApiVersion:
                int apiVersion = getApiVersion();
                reply.writeNoException();
                reply.writeInt(apiVersion);
                flag = true;
                break;
            // Void methods like this one write nothing to reply, not even writeNoException, since
            // the proxy sends them one-way and reads no reply; the outcome reaches the client only
            // through the callback binder.
            case TRANSACTION_removeFavoriteV2:
                RemoveFavoriteRequest removeFavoriteRequest = (RemoveFavoriteRequest) Codecs.createParcelable(data, RemoveFavoriteRequest.CREATOR);
                favoritesOperationCallback = FavoritesOperationCallback$Stub.asInterface(data.readStrongBinder());
                enforceNoDataAvail(data);
                removeFavoriteV2(removeFavoriteRequest, favoritesOperationCallback);
                flag = true;
                break;
            case TRANSACTION_getFavoritesAsync:
                GetFavoritesCallback getFavoritesCallback = GetFavoritesCallback$Stub.asInterface(data.readStrongBinder());
                enforceNoDataAvail(data);
                getFavoritesAsync(getFavoritesCallback);
                flag = true;
                break;
            case TRANSACTION_addFavoriteAsync:
                ComponentName favoriteName = (ComponentName) Codecs.createParcelable(data, ComponentName.CREATOR);
                favoritesOperationCallback = FavoritesOperationCallback$Stub.asInterface(data.readStrongBinder());
                enforceNoDataAvail(data);
                addFavoriteAsync(favoriteName, favoritesOperationCallback);
                flag = true;
                break;
            case TRANSACTION_updateFavoriteOrderAsync:
                int[] favoriteOrders = data.createIntArray();
                favoritesOperationCallback = FavoritesOperationCallback$Stub.asInterface(data.readStrongBinder());
                enforceNoDataAvail(data);
                updateFavoriteOrderAsync(favoriteOrders, favoritesOperationCallback);
                flag = true;
                break;
            // Reads the int the proxy wrote first, then the callback binder.
            case TRANSACTION_setCurrentFavoriteAsync:
                int userId = data.readInt();
                favoritesOperationCallback = FavoritesOperationCallback$Stub.asInterface(data.readStrongBinder());
                enforceNoDataAvail(data);
                setCurrentFavoriteAsync(userId, favoritesOperationCallback);
                flag = true;
                break;
            // Three reads in the proxy's write order: the int, the Icon through
            // Codecs.createParcelable, then the callback binder; reordering any of them would
            // misparse the request.
            case TRANSACTION_updateFavoritePreview:
                int favoriteId = data.readInt();
                icon = (Icon) Codecs.createParcelable(data, Icon.CREATOR);
                favoritesOperationCallback = FavoritesOperationCallback$Stub.asInterface(data.readStrongBinder());
                enforceNoDataAvail(data);
                updateFavoritePreview(favoriteId, icon, favoritesOperationCallback);
                flag = true;
                break;
            // Synchronous, unlike the async favorite calls around it: the array follows
            // writeNoException, and the proxy reads it with createIntArray.
            case TRANSACTION_getFavoriteOrder:
                int[] orders = getFavoriteOrder();
                reply.writeNoException();
                reply.writeIntArray(orders);
                flag = true;
                break;
            case TRANSACTION_getFavoritesByIdsAsync:
                int[] favoriteIds = data.createIntArray();
                GetFavoritesCallback callback3 = GetFavoritesCallback$Stub.asInterface(data.readStrongBinder());
                enforceNoDataAvail(data);
                getFavoritesByIdsAsync(favoriteIds, callback3);
                flag = true;
                break;
            case TRANSACTION_getAllWatchFacesAsync:
                GetAllWatchFacesCallback getAllCallback = GetAllWatchFacesCallback$Stub.asInterface(data.readStrongBinder());
                enforceNoDataAvail(data);
                getAllWatchFacesAsync(getAllCallback);
                flag = true;
                break;
            // Reads one WatchFaceState and returns the int result in the reply, so the proxy's
            // call waits for it.
            case TRANSACTION_setWatchFaceState:
                WatchFaceState watchFaceStateData = (WatchFaceState) Codecs.createParcelable(data, WatchFaceState.CREATOR);
                enforceNoDataAvail(data);
                int setResult = setWatchFaceState(watchFaceStateData);
                reply.writeNoException();
                reply.writeInt(setResult);
                flag = true;
                break;
            case TRANSACTION_removeAllFavorites:
                favoritesOperationCallback = FavoritesOperationCallback$Stub.asInterface(data.readStrongBinder());
                enforceNoDataAvail(data);
                removeAllFavorites(favoritesOperationCallback);
                flag = true;
                break;
            // The elements are rebuilt with WatchFaceFavoriteInfo.CREATOR, so the list the proxy
            // writes must hold that type for the data to parse.
            case TRANSACTION_addFavorites:
                List<WatchFaceFavoriteInfo> favoriteInfoList = data.createTypedArrayList(WatchFaceFavoriteInfo.CREATOR);
                favoritesOperationCallback = FavoritesOperationCallback$Stub.asInterface(data.readStrongBinder());
                enforceNoDataAvail(data);
                addFavorites(favoriteInfoList, favoritesOperationCallback);
                flag = true;
                break;
            default:
                return false;
        }
        // Every case that breaks out of the switch has set flag to true, so handled codes report
        // true.
        return flag;
    }

    /**
     * Hands BaseStub the same descriptor the proxy and asInterface use.
     */
    public WatchFacePickerApi$Stub() {
        super("com.google.android.clockwork.wcs.api.watchfacepicker.WatchFacePickerApi");
    }
}
