// Stand-in for the Play services wearable data layer's AccountConsentRecordParcelable: one account's consent record
// (field ids 1, 2, as ParcelableCreator reads them).
package com.google.android.gms.wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class AccountConsentRecordParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AccountConsentRecordParcelable> CREATOR = new Parcelable.Creator<AccountConsentRecordParcelable>() {
        @Override
        public AccountConsentRecordParcelable createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            String accountId = null;
            boolean accepted = false;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 1: accountId = SafeParcelReader.createString(parcel, header); break;
                    case 2: accepted = SafeParcelReader.readBoolean(parcel, header); break;
                    default: SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new AccountConsentRecordParcelable(accountId, accepted);
        }

        @Override
        public AccountConsentRecordParcelable[] newArray(int size) {
            return new AccountConsentRecordParcelable[size];
        }
    };

    public final String accountId;
    public final boolean accepted;

    public AccountConsentRecordParcelable(String accountId, boolean accepted) {
        this.accountId = accountId;
        this.accepted = accepted;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeString(out, 1, accountId, false);
        SafeParcelWriter.writeBoolean(out, 2, accepted);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
