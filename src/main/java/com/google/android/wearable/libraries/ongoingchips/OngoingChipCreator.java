/*
 * Rebuilds an OngoingChip from a tagged-field parcel object. It reads an int, a string, a
 * PendingIntent, and nested OngoingChipAction and OngoingChipChronometer values, each decoded by
 * that class's CREATOR. Fields are matched by the low 16 bits of each header, unknown IDs are
 * skipped, and absent fields keep 0 or null.
 */
package com.google.android.wearable.libraries.ongoingchips;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.accountactivationstate.AccountActivationStateApi;

public final class OngoingChipCreator implements Parcelable.Creator {
    public OngoingChipCreator() {
        super();
    }

    @Override
    public final Object[] newArray(int size) {
        return new OngoingChip[size];
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        int end = AccountActivationStateApi.validateObjectHeader(in);
        OngoingChipChronometer chronometer = null;
        OngoingChipAction action = null;
        PendingIntent intent = null;
        int first = 0;
        String text = null;
        int priority = 0;
        // Fields may arrive in any order; if an ID repeats, the last value read wins.
        while(in.dataPosition() < end) {
            int header = in.readInt();
            switch(((char)header)) {
                case 1: {
                    first = AccountActivationStateApi.readInt(in, header);
                    continue;
                }
                case 2: {
                    text = AccountActivationStateApi.createString(in, header);
                    continue;
                }
                case 3: {
                    intent = (PendingIntent) AccountActivationStateApi.createParcelable(in, header, PendingIntent.CREATOR);
                    continue;
                }
                case 4: {
                    // The nested action is decoded by OngoingChipAction.CREATOR and cast back to
                    // OngoingChipAction.
                    action = (OngoingChipAction) AccountActivationStateApi.createParcelable(in, header, OngoingChipAction.CREATOR);
                    continue;
                }
                case 5: {
                    // The nested chronometer is decoded by OngoingChipChronometer.CREATOR in the
                    // same way.
                    chronometer = (OngoingChipChronometer) AccountActivationStateApi.createParcelable(in, header, OngoingChipChronometer.CREATOR);
                    continue;
                }
                default: {
                    AccountActivationStateApi.skipUnknownField(in, header);
                    continue;
                }
            }
        }

        AccountActivationStateApi.ensureAtEnd(in, end);
        return new OngoingChip(first, text, intent, action, chronometer, priority);
    }
}
