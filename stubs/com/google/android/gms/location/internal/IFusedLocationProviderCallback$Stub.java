// Stand-in for the Play services location client's IFusedLocationProviderCallback binder stub:
// the callback the fused location service reports a request's result and its removal to. The
// service comes with Play services, which these machines lack, so no call arrives on it.
package com.google.android.gms.location.internal;

import com.google.android.aidl.BaseStub;

public abstract class IFusedLocationProviderCallback$Stub extends BaseStub {
    protected IFusedLocationProviderCallback$Stub() {
        super("com.google.android.gms.location.internal.IFusedLocationProviderCallback");
    }

    public abstract void onFusedLocationProviderResult(FusedLocationProviderResult result);

    public abstract void onRequestRemoved();
}
