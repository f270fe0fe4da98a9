// Stand-in for the Play services smart device API's AccountTransferResult: the outcome of handing one account to a new device
// (field ids 2, 3, 4, as TypedParcelCreator reads them).
package com.google.android.gms.smartdevice.d2d;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.HashSet;
import java.util.Set;

public class AccountTransferResult extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AccountTransferResult> CREATOR = new Parcelable.Creator<AccountTransferResult>() {
        @Override
        public AccountTransferResult createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            Set<Integer> presentFields = new HashSet<>();
            BootstrapAccount account = null;
            int status = 0;
            int code = 0;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                int id = SafeParcelReader.getFieldId(header);
                switch (id) {
                    case 2: account = (BootstrapAccount) SafeParcelReader.createParcelable(parcel, header, BootstrapAccount.CREATOR); break;
                    case 3: status = SafeParcelReader.readInt(parcel, header); break;
                    case 4: code = SafeParcelReader.readInt(parcel, header); break;
                    default: SafeParcelReader.skipUnknownField(parcel, header);
                        continue;
                }
                presentFields.add(id);
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new AccountTransferResult(presentFields, account, status, code);
        }

        @Override
        public AccountTransferResult[] newArray(int size) {
            return new AccountTransferResult[size];
        }
    };

    /** The field ids this object carries; only those are written. */
    public final Set<Integer> presentFields;
    public final BootstrapAccount account;
    public final int status;
    public final int code;

    public AccountTransferResult(Set<Integer> presentFields, BootstrapAccount account, int status, int code) {
        this.presentFields = presentFields;
        this.account = account;
        this.status = status;
        this.code = code;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        if (presentFields.contains(2)) {
            SafeParcelWriter.writeParcelable(out, 2, account, flags, false);
        }
        if (presentFields.contains(3)) {
            SafeParcelWriter.writeInt(out, 3, status);
        }
        if (presentFields.contains(4)) {
            SafeParcelWriter.writeInt(out, 4, code);
        }
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
