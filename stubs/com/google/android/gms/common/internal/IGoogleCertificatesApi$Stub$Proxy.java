// Stand-in for the Play services client library's IGoogleCertificatesApi proxy (not served): the
// client side of the certificates module's binder; GoogleCertificates writes and reads its calls.
package com.google.android.gms.common.internal;

import android.os.IBinder;

import com.google.android.aidl.BaseProxy;

public class IGoogleCertificatesApi$Stub$Proxy extends BaseProxy {
    public IGoogleCertificatesApi$Stub$Proxy(IBinder remote) {
        super(remote, "com.google.android.gms.common.internal.IGoogleCertificatesApi");
    }
}
