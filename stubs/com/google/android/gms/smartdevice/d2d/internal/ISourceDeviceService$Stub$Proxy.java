// Stand-in for the Play services smart-device client's ISourceDeviceService proxy: the client side
// of the source-device service binder, tagged with the descriptor SourceDeviceClientImpl queries.
package com.google.android.gms.smartdevice.d2d.internal;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.aidl.BaseProxy;

public final class ISourceDeviceService$Stub$Proxy extends BaseProxy implements IInterface {
    public ISourceDeviceService$Stub$Proxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.smartdevice.d2d.internal.ISourceDeviceService");
    }
}
