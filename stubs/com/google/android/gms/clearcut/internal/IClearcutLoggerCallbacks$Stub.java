// Stand-in for the Play services clearcut client's IClearcutLoggerCallbacks binder stub: the
// callback object handed to the clearcut logging service. The service comes with Play services,
// which these machines lack, so no call arrives on it.
package com.google.android.gms.clearcut.internal;

import com.google.android.aidl.BaseStub;
import com.google.android.gms.common.api.Status;

public abstract class IClearcutLoggerCallbacks$Stub extends BaseStub {
    protected IClearcutLoggerCallbacks$Stub() {
        super("com.google.android.gms.clearcut.internal.IClearcutLoggerCallbacks");
    }

    /** The service's answer to one log call. */
    public abstract void onLogEvent(Status status);
}
