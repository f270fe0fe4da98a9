/*
 * Declares the result callbacks for target device operations; only the direct-transfer start and
 * abort results carry a Status.
 */
package com.google.android.gms.smartdevice.d2d.internal;

import android.os.IInterface;

import com.google.android.gms.common.api.Status;

public interface ITargetDeviceCallbacks extends IInterface {
    void onAbortDirectTransferResult(Status status);

    void onDisableTargetModeResult();

    void onEnableTargetModeResult();

    void onGetAdvertisingInfo();

    void onGetEsimActivationPayloadResult();

    void onGetManagedAccountSetupInfoResult();

    void onGetPinResult();

    void onResumeBootstrapResult();

    void onStartDirectTransferResult(Status status);
}
