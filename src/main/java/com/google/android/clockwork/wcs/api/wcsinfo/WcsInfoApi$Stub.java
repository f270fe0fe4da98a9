/*
 * Server side of WcsInfoApi. An implementation extends this class, and each incoming binder
 * transaction is routed by its code to getApiVersion or getWcsInfo, with the result written after
 * a no-exception marker. asInterface gives callers either the in-process implementation or a
 * proxy, so the same interface works both locally and across processes.
 */
package com.google.android.clockwork.wcs.api.wcsinfo;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.libraries.wear.wcs.contract.wcsinfo.WcsInfo;

import com.google.android.aidl.BaseStub;
import com.google.android.aidl.Codecs;

public abstract class WcsInfoApi$Stub extends BaseStub implements WcsInfoApi {

    /**
     * The proxy sends these same literal values, 1 and 2, so changing the codes on one side alone
     * breaks the call.
     */
    static final int TRANSACTION_getApiVersion = 1;
    static final int TRANSACTION_getWcsInfo = 2;

    /**
     * The proxy uses the same descriptor as its interface token, and queryLocalInterface looks the
     * local implementation up by it.
     */
    private static final String DESCRIPTOR = "com.google.android.clockwork.wcs.api.wcsinfo.WcsInfoApi";

    // Returns the local implementation if there is one, else a proxy to the remote binder.
    public static WcsInfoApi asInterface(IBinder iBinder) {
        // A null binder yields null rather than a proxy.
        if (iBinder == null) {
            return null;
        }
        IInterface iInterface = iBinder.queryLocalInterface(DESCRIPTOR);
        if (iInterface instanceof WcsInfoApi) {
            return (WcsInfoApi) iInterface;
        }
        return new WcsInfoApi$Stub$Proxy(iBinder);
    }

    public WcsInfoApi$Stub() {
        super(DESCRIPTOR);
    }

    @Override
    protected boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case TRANSACTION_getApiVersion: {
                int apiVersion = getApiVersion();
                // The marker comes before the payload, and the proxy reads the reply in that same
                // order.
                reply.writeNoException();
                reply.writeInt(apiVersion);
                return true;
            }
            case TRANSACTION_getWcsInfo: {
                WcsInfo wcsInfo = getWcsInfo();
                reply.writeNoException();
                Codecs.writeParcelable(reply, wcsInfo);
                return true;
            }
            default:
                // An unknown code returns false, which reports the transaction as not handled
                // here.
                return false;
        }
    }

}
