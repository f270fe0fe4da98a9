// Stand-in for the Play services smart-device client's source-device callbacks binder: the object
// handed to the source-device service, holding the pending call its result goes to. The service
// comes with Play services, which these machines lack, so no call ever arrives on it.
package com.google.android.gms.smartdevice.d2d.internal;

import com.google.android.aidl.BaseStub;
import com.google.android.gms.common.api.internal.BaseImplementation;

abstract class AbstractSourceDeviceCallbacks extends BaseStub {
    protected final BaseImplementation.ResultHolder mHolder;

    AbstractSourceDeviceCallbacks(BaseImplementation.ResultHolder holder) {
        super("com.google.android.gms.smartdevice.d2d.internal.ISourceDeviceCallbacks");
        this.mHolder = holder;
    }
}
