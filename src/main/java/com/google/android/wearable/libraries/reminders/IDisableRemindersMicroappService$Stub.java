/*
 * Serves the binder side of a one-call service. dispatchTransaction answers transaction code 1 by
 * asking the controller of the held service to disable the reminders microapp for the caller's
 * uid. A feature flag, read through that same service, gates the call. The service is fixed at
 * construction and shared by every call.
 */
package com.google.android.wearable.libraries.reminders;

import android.os.IInterface;
import android.os.Parcel;
import android.util.Log;

import com.google.android.aidl.BaseStub;
import com.google.android.aidl.Codecs;
import com.google.android.clockwork.home.flags.FeatureFlags;
import com.google.android.clockwork.home.reminders.DisableRemindersMicroappService;

public final class IDisableRemindersMicroappService$Stub extends BaseStub implements IInterface {
    private final DisableRemindersMicroappService service;

    public IDisableRemindersMicroappService$Stub() {
        this(null);
    }

    // Transaction 1 asks to disable the reminders microapp for the calling uid.
    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        boolean result = false;
        if (code == 1) {
            if (!FeatureFlags.INSTANCE.get(this.service).isRemindersMicroappRemoverEnabled()) {
                Log.d("DisableRemindersService", "Feature disabled");
            } else {
                // The uid is the one reported for the transaction in progress, so it identifies
                // the sender of transaction 1.
                result = this.service.controller.disableRemindersMicroapp(getCallingUid());
            }
            reply.writeNoException();
            Codecs.writeBoolean(reply, result);
            // Once the reply is written, result is reused to report transaction 1 as handled; any
            // other code returns false.
            result = true;
        }
        return result;
    }

    public IDisableRemindersMicroappService$Stub(DisableRemindersMicroappService service) {
        super("com.google.android.wearable.libraries.reminders.IDisableRemindersMicroappService");
        this.service = service;
    }
}
