/*
 * Asynchronous image-load call for one account that sends a raw binder transaction to the people
 * service. A file-descriptor callback wraps this call so the service can complete it. The reply
 * may return a cancel token, which is stored under the shared lock so that cancellation can reach
 * the remote request. If the binder call fails, the callback is completed locally instead, so the
 * pending result still finishes.
 */
package com.google.android.gms.people.internal.api;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.aidl.BaseProxy;
import com.google.android.aidl.Codecs;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ICancelToken$Stub$Proxy;
import com.google.android.gms.people.internal.AbstractPeopleCallbacks;
import com.google.android.gms.people.internal.PeopleClientImpl;
import com.google.android.gms.people.internal.PeopleClientImpl$OnParcelFileDescriptorBinderCallback;

public final class ImagesImpl$4 extends ImagesImpl$BaseLoadImageImpl {
    final String val$account;
    public ImagesImpl$4(GoogleApiClient googleApiClient, String str) {
        super(googleApiClient);
        this.val$account = str;
    }
    @Override
    protected final void doExecute(Api.AnyClient api$AnyClient) {
        ICancelToken$Stub$Proxy iCancelToken;
        PeopleClientImpl peopleClientImpl = (PeopleClientImpl) api$AnyClient;
        String str = this.val$account;
        // The callback holds this call object, so whichever path completes it, remote reply or the
        // local failure branch, ends this same pending result.
        AbstractPeopleCallbacks callbacks = new PeopleClientImpl$OnParcelFileDescriptorBinderCallback(this);
        try {
            // Raw binder call to the people service; the reply carries an optional cancel token.
            BaseProxy serviceProxy = peopleClientImpl.getServiceInjected();
            // Arguments must be written in exactly the order the service reads them for
            // transaction 505: callback binder, account, a null string, then the ints 1 and 0.
            Parcel data = serviceProxy.obtainAndWriteInterfaceToken();
            Codecs.writeStrongBinder(data, callbacks);
            data.writeString(str);
            data.writeString(null);
            data.writeInt(1);
            data.writeInt(0);
            Parcel reply = serviceProxy.transactAndReadException(505, data);
            // The service may send back no binder, in which case there is nothing to cancel and
            // the token stays null.
            IBinder binder = reply.readStrongBinder();
            if (binder == null) {
                iCancelToken = null;
            } else {
                IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.ICancelToken");
                // An in-process binder's local interface is reused when it is already a proxy;
                // otherwise the raw binder is wrapped in a new proxy.
                iCancelToken = localInterface instanceof ICancelToken$Stub$Proxy ? (ICancelToken$Stub$Proxy) localInterface
                        : new ICancelToken$Stub$Proxy(binder);
            }
            // The reply parcel is returned to the pool only after the token binder has been read
            // from it.
            reply.recycle();
        } catch (RemoteException e) {
            // Completes the call at once with status code 8 and no data, so callers waiting on the
            // result are not left hanging.
            callbacks.onParcelFileDescriptorLoaded(8, null, null, null);
            iCancelToken = null;
        }
        // The token is published under mSyncToken so that a cancel running on another thread sees
        // either null or the fully built proxy.
        synchronized (this.mSyncToken) {
            this.mCancelToken = iCancelToken;
        }
    }
}
