// Stand-in for the Play services wearable data layer's IWearableListener binder interface: the
// listener the data layer calls back. Callers only pass its binder along; a listener living in
// another process is reached through Proxy.
package com.google.android.gms.wearable.internal;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.aidl.BaseProxy;

public interface IWearableListener extends IInterface {
    String DESCRIPTOR = "com.google.android.gms.wearable.internal.IWearableListener";

    /** The client side of a listener in another process. */
    class Proxy extends BaseProxy implements IWearableListener {
        public Proxy(IBinder remote) {
            super(remote, DESCRIPTOR);
        }
    }
}
