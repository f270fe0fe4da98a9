// Stand-in for the Play services clearcut service's binder proxy (not served): the client side of
// the clearcut logging service's interface; callers write and send their calls through BaseProxy.
package com.google.android.gms.clearcut.internal;

import android.os.IBinder;

import com.google.android.aidl.BaseProxy;

public final class IClearcutLoggerService$Stub$Proxy extends BaseProxy {
    public IClearcutLoggerService$Stub$Proxy(IBinder remote) {
        super(remote, ClearcutLoggerClientImpl.DESCRIPTOR);
    }
}
