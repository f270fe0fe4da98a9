/*
 * Runs the start-direct-transfer request against the source device service. doExecute wraps the
 * listener in a handler on the main looper and builds a callback that reports back into this
 * pending call. It then sends the callback, the configurations, the pipe descriptors and the
 * handler in one-way transaction 10. The service answers through onStartDirectTransferResult,
 * which sets its Status as this call's result.
 */
package com.google.android.gms.smartdevice.d2d.internal;

import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.ParcelFileDescriptor;

import com.google.android.aidl.BaseProxy;
import com.google.android.aidl.Codecs;
import com.google.android.clockwork.common.accountsync.SmartDeviceAgent$3;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.smartdevice.d2d.BootstrapConfigurations;

public final class SourceDeviceApiImpl$11 extends SourceDeviceApiImpl$SourceDeviceMethodImpl {
    final BootstrapConfigurations bootstrapConfigurations;
    /**
     * Written with writeTypedArray and flags 0, so each descriptor is sent in array order.
     */
    final ParcelFileDescriptor[] pipe;
    final SmartDeviceAgent$3 listener;

    public SourceDeviceApiImpl$11(GoogleApiClient googleApiClient, BootstrapConfigurations bootstrapConfigurations, ParcelFileDescriptor[] parcelFileDescriptorArr, SmartDeviceAgent$3 listener) {
        super(googleApiClient);
        this.bootstrapConfigurations = bootstrapConfigurations;
        this.pipe = parcelFileDescriptorArr;
        this.listener = listener;
    }

    protected final void doExecute(Api.AnyClient client) throws RemoteException {
        // Transfer listener events are delivered on the main thread's looper.
        DirectTransferListenerHandler handler = new DirectTransferListenerHandler(Looper.getMainLooper(), this.listener);
        // The client must be a SourceDeviceClientImpl whose service is the source proxy; any other
        // type makes the cast throw ClassCastException.
        BaseProxy service = (ISourceDeviceService$Stub$Proxy) ((SourceDeviceClientImpl) client).getService();
        SourceDeviceClientCallbacks$StartDirectTransferCallback callback = new SourceDeviceClientCallbacks$StartDirectTransferCallback(this);
        // One-way call: callback, configurations, pipe descriptors, then the transfer listener.
        Parcel parcel = service.obtainAndWriteInterfaceToken();
        Codecs.writeStrongBinder(parcel, callback);
        Codecs.writeParcelable(parcel, this.bootstrapConfigurations);
        parcel.writeTypedArray(this.pipe, 0);
        Codecs.writeStrongBinder(parcel, handler);
        // One-way, so this returns without waiting; the outcome arrives only through the callback.
        service.transactOneway(10, parcel);
    }

    /**
     * A Status is itself a Result, so a failure resolves to the given Status.
     */
    protected final Result createFailedResult(Status status) {
        return status;
    }
}
