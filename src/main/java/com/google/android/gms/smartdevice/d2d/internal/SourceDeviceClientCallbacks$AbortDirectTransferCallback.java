/*
 * Delivers the service's abort-direct-transfer Status to the waiting call by setting it as that
 * call's result.
 */
package com.google.android.gms.smartdevice.d2d.internal;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;

final class SourceDeviceClientCallbacks$AbortDirectTransferCallback extends AbstractSourceDeviceCallbacks {
    public SourceDeviceClientCallbacks$AbortDirectTransferCallback(BaseImplementation.ResultHolder holder) {
        super(holder);
    }

    public final void onAbortDirectTransferResult(Status status) {
        this.mHolder.setResult(status);
    }
}
