/*
 * Rebuilds an OngoingChipAction from a parcel by reading a tagged-field object. IDs 1 and 2 are
 * ints, ID 3 is a PendingIntent, and any other ID is skipped. Fields that are absent keep their
 * defaults of 0 and null.
 */
package com.google.android.wearable.libraries.ongoingchips;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.accountactivationstate.AccountActivationStateApi;

public final class OngoingChipActionCreator implements Parcelable.Creator {
    public OngoingChipActionCreator() {
        super();
    }

    @Override
    public final Object[] newArray(int size) {
        return new OngoingChipAction[size];
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        // The returned end position bounds the field loop, and ensureAtEnd later checks the read
        // position against it.
        int end = AccountActivationStateApi.validateObjectHeader(in);
        PendingIntent intent = null;
        int second = 0;
        int first = 0;
        while(in.dataPosition() < end) {
            int header = in.readInt();
            // The cast to char keeps the low 16 bits of the header as the field ID; for example, a
            // header of 0x00080003 selects case 3.
            switch(((char)header)) {
                case 1: {
                    first = AccountActivationStateApi.readInt(in, header);
                    continue;
                }
                case 2: {
                    second = AccountActivationStateApi.readInt(in, header);
                    continue;
                }
                case 3: {
                    intent = (PendingIntent) AccountActivationStateApi.createParcelable(in, header, PendingIntent.CREATOR);
                    continue;
                }
                default: {
                    AccountActivationStateApi.skipUnknownField(in, header);
                    continue;
                }
            }
        }

        AccountActivationStateApi.ensureAtEnd(in, end);
        // Constructor arguments follow field IDs 1, 2 and 3.
        return new OngoingChipAction(first, second, intent);
    }
}
