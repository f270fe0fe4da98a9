/*
 * Delivers the service's start-direct-transfer Status to the waiting call by setting it as that
 * call's result.
 */
package com.google.android.gms.smartdevice.d2d.internal;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;

final class SourceDeviceClientCallbacks$StartDirectTransferCallback extends AbstractSourceDeviceCallbacks {
    public SourceDeviceClientCallbacks$StartDirectTransferCallback(BaseImplementation.ResultHolder holder) {
        super(holder);
    }

    public final void onStartDirectTransferResult(Status status) {
        this.mHolder.setResult(status);
    }
}
