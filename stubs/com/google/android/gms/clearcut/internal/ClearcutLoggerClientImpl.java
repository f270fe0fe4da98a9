// Stand-in for the Play services clearcut client (not served): the client of the clearcut logging
// service, which comes with Play services. Play services is absent on these machines and the
// service's bind action is not known here, so the client never connects and log calls fail as
// not connected (ClearcutLogger keeps events on the device instead).
package com.google.android.gms.clearcut.internal;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;

public final class ClearcutLoggerClientImpl extends GmsClient<IInterface> {
    static final String DESCRIPTOR = "com.google.android.gms.clearcut.internal.IClearcutLoggerService";

    public ClearcutLoggerClientImpl(Context context, Looper looper, ClientSettings clientSettings,
            GoogleApiClient.ConnectionCallbacks connectionCallbacks,
            GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        super(context, looper, 0, clientSettings, connectionCallbacks, connectionFailedListener);
    }

    @Override
    protected String getServiceDescriptor() {
        return DESCRIPTOR;
    }

    @Override
    protected IInterface createServiceInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof IClearcutLoggerService$Stub$Proxy ? local : new IClearcutLoggerService$Stub$Proxy(binder);
    }
}
