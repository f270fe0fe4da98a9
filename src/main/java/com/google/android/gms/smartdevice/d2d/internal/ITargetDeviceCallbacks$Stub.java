/*
 * Turns incoming binder transactions into calls on the ITargetDeviceCallbacks methods, choosing
 * the method by transaction code. Each case reads its arguments in the order the sender wrote
 * them: a Status first, then any extra string, object or list. Only codes 5 and 6 pass the decoded
 * Status on to the callback; the other codes call a method that takes no arguments.
 */
package com.google.android.gms.smartdevice.d2d.internal;

import android.os.Parcel;

import com.google.android.aidl.BaseStub;
import com.google.android.aidl.Codecs;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.smartdevice.d2d.AdvertisingInfo;
import com.google.android.gms.smartdevice.d2d.EsimActivationPayload;
import com.google.android.gms.smartdevice.d2d.ManagedAccountSetupInfo;

public abstract class ITargetDeviceCallbacks$Stub extends BaseStub implements ITargetDeviceCallbacks {
    /**
     * Reads must follow the sender's write order, because a skipped read would shift every later
     * field. The reply parcel and flags are not used here.
     */
    protected final boolean dispatchTransaction(int code, Parcel parcel, Parcel parcel2, int flags) {
        switch (code) {
            case 1:
                Status status = (Status) Codecs.createParcelable(parcel, Status.CREATOR);
                onEnableTargetModeResult();
                return true;
            case 2:
                status = (Status) Codecs.createParcelable(parcel, Status.CREATOR);
                onResumeBootstrapResult();
                return true;
            case 3:
                status = (Status) Codecs.createParcelable(parcel, Status.CREATOR);
                onDisableTargetModeResult();
                return true;
            case 4:
                status = (Status) Codecs.createParcelable(parcel, Status.CREATOR);
                // The string comes after the Status in the parcel and is read in that position.
                parcel.readString();
                onGetPinResult();
                return true;
            case 5:
                onStartDirectTransferResult((Status) Codecs.createParcelable(parcel, Status.CREATOR));
                return true;
            case 6:
                onAbortDirectTransferResult((Status) Codecs.createParcelable(parcel, Status.CREATOR));
                return true;
            case 7:
                status = (Status) Codecs.createParcelable(parcel, Status.CREATOR);
                ManagedAccountSetupInfo managedAccountSetupInfo = (ManagedAccountSetupInfo) Codecs.createParcelable(parcel, ManagedAccountSetupInfo.CREATOR);
                onGetManagedAccountSetupInfoResult();
                return true;
            case 8:
                status = (Status) Codecs.createParcelable(parcel, Status.CREATOR);
                // The eSIM payloads follow the Status as a typed list and are read with the
                // EsimActivationPayload creator.
                parcel.createTypedArrayList(EsimActivationPayload.CREATOR);
                onGetEsimActivationPayloadResult();
                return true;
            case 9:
                status = (Status) Codecs.createParcelable(parcel, Status.CREATOR);
                AdvertisingInfo advertisingInfo = (AdvertisingInfo) Codecs.createParcelable(parcel, AdvertisingInfo.CREATOR);
                onGetAdvertisingInfo();
                return true;
            // Any code outside 1 to 9 returns false, so the transaction is not handled here.
            default:
                return false;
        }
    }

    /**
     * The descriptor names the interface on this binder and must match the name the caller writes.
     */
    public ITargetDeviceCallbacks$Stub() {
        super("com.google.android.gms.smartdevice.d2d.internal.ITargetDeviceCallbacks");
    }
}
