package com.google.android.clockwork.wcs.api.wcsinfo;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.libraries.wear.wcs.contract.wcsinfo.WcsInfo;

/**
 * Binder interface whose proxy and stub must agree on the descriptor string and on transaction
 * codes 1 and 2.
 */
public abstract interface WcsInfoApi extends IInterface {
    /**
     * The version of this WcsInfoApi.
     */
    static final int API_VERSION = 1;

    /**
     * Returns the version of this WcsInfoApi.
     */
    abstract int getApiVersion() throws RemoteException;

    /**
     * Returns a WcsInfo instance that details the current version of each supported WCS API.
     */
    abstract WcsInfo getWcsInfo() throws RemoteException;
}
