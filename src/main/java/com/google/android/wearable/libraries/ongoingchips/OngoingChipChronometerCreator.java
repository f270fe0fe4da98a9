/*
 * Rebuilds an OngoingChipChronometer from a tagged-field parcel object. Field 1 is an int, fields
 * 2 to 4 are longs and field 5 is a boolean, matched by the low 16 bits of each header in any
 * order. Unknown IDs are skipped, so a parcel with extra fields still decodes, and missing fields
 * stay 0 or false.
 */
package com.google.android.wearable.libraries.ongoingchips;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.accountactivationstate.AccountActivationStateApi;

public final class OngoingChipChronometerCreator implements Parcelable.Creator {
    public OngoingChipChronometerCreator() {
        super();
    }

    @Override
    public final Object[] newArray(int size) {
        return new OngoingChipChronometer[size];
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        int end = AccountActivationStateApi.validateObjectHeader(in);
        boolean flag = false;
        long fourth = 0;
        long third = 0;
        long second = 0;
        int first = 0;
        // Reading continues up to the end position; if a field ID appears twice, the last value
        // read is kept.
        while(in.dataPosition() < end) {
            int header = in.readInt();
            switch(((char)header)) {
                case 1: {
                    first = AccountActivationStateApi.readInt(in, header);
                    continue;
                }
                case 2: {
                    second = AccountActivationStateApi.readLong(in, header);
                    continue;
                }
                case 3: {
                    third = AccountActivationStateApi.readLong(in, header);
                    continue;
                }
                case 4: {
                    fourth = AccountActivationStateApi.readLong(in, header);
                    continue;
                }
                case 5: {
                    flag = AccountActivationStateApi.readBoolean(in, header);
                    continue;
                }
                default: {
                    AccountActivationStateApi.skipUnknownField(in, header);
                    continue;
                }
            }
        }

        AccountActivationStateApi.ensureAtEnd(in, end);
        // Arguments are passed in field-ID order, 1 to 5.
        return new OngoingChipChronometer(first, second, third, fourth, flag);
    }
}
