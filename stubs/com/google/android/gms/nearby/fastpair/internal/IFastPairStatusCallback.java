// Stand-in for the Play services nearby fast-pair client's IFastPairStatusCallback binder interface: the
// callback handed to the service inside the request parcels. Callers only pass its binder along; a
// callback living in another process is reached through Proxy.
package com.google.android.gms.nearby.fastpair.internal;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.aidl.BaseProxy;

public interface IFastPairStatusCallback extends IInterface {
    String DESCRIPTOR = "com.google.android.gms.nearby.fastpair.internal.IFastPairStatusCallback";

    /** The client side of a callback in another process. */
    class Proxy extends BaseProxy implements IFastPairStatusCallback {
        public Proxy(IBinder remote) {
            super(remote, DESCRIPTOR);
        }
    }
}
