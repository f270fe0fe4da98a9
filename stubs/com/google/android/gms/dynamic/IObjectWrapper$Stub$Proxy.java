// Stand-in for the Play services client library's IObjectWrapper proxy (not served): the client side
// of an object wrapper that another process handed back; it only carries the remote binder.
package com.google.android.gms.dynamic;

import android.os.IBinder;

import com.google.android.aidl.BaseProxy;

public class IObjectWrapper$Stub$Proxy extends BaseProxy implements IObjectWrapper {
    public IObjectWrapper$Stub$Proxy(IBinder remote) {
        super(remote, "com.google.android.gms.dynamic.IObjectWrapper");
    }
}
