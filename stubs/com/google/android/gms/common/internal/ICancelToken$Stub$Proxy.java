// Stand-in for the Play services cancel token proxy (no registry serves it): the client side of
// the cancel token binder a service hands back for a running call.
package com.google.android.gms.common.internal;

import android.os.IBinder;

import com.google.android.aidl.BaseProxy;

public class ICancelToken$Stub$Proxy extends BaseProxy {
    public ICancelToken$Stub$Proxy(IBinder remote) {
        super(remote, "com.google.android.gms.common.internal.ICancelToken");
    }
}
