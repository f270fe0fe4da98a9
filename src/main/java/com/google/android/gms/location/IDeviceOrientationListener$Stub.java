/*
 * Binder stub base for device orientation listeners. Its constructor passes null to BaseStub, and
 * its dispatchTransaction throws for every incoming transaction.
 */
package com.google.android.gms.location;

import android.os.Parcel;

import com.google.android.aidl.BaseStub;

public class IDeviceOrientationListener$Stub extends BaseStub implements IDeviceOrientationListener {
    @Override // com.google.android.aidl.BaseStub
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        throw null;
    }

    protected IDeviceOrientationListener$Stub() {
        super(null);
    }
}
