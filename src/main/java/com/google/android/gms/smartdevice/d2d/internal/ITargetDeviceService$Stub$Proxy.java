/*
 * Client-side binder proxy for the target device service; it only ties the remote binder to that
 * interface descriptor and adds no calls.
 */
package com.google.android.gms.smartdevice.d2d.internal;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.aidl.BaseProxy;

public final class ITargetDeviceService$Stub$Proxy extends BaseProxy implements IInterface {
    public ITargetDeviceService$Stub$Proxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.smartdevice.d2d.internal.ITargetDeviceService");
    }
}
