/*
 * Base for source device API calls, tying each call to SmartDevice.D2D.SOURCE_DEVICE_API and the
 * given client.
 */
package com.google.android.gms.smartdevice.d2d.internal;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.smartdevice.SmartDevice;

abstract class SourceDeviceApiImpl$SourceDeviceMethodImpl extends BaseImplementation.ApiMethodImpl {
    public SourceDeviceApiImpl$SourceDeviceMethodImpl(GoogleApiClient apiClient) {
        super(SmartDevice.D2D.SOURCE_DEVICE_API, apiClient);
    }

    /**
     * Takes an Object so callbacks can pass a Status; any value that is not a Result makes the
     * cast throw ClassCastException.
     */
    public final void setResult(Object obj) {
        super.setResult((Result) obj);
    }
}
