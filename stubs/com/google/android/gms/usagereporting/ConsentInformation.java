// Stand-in for the Play services usage reporting API's ConsentInformation: the usage reporting
// consents per account and two device-wide flags. Field ids as TapAndPayParcelCreator reads them
// (1 to 3; an account's entry: 1 to 3, the third a list of numbers written as a count and the ints).
package com.google.android.gms.usagereporting;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.ArrayList;
import java.util.List;

public class ConsentInformation extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ConsentInformation> CREATOR = new Parcelable.Creator<ConsentInformation>() {
        @Override
        public ConsentInformation createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            List accounts = null;
            boolean field2 = false;
            boolean field3 = false;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 1: accounts = SafeParcelReader.createTypedList(parcel, header, AccountConsentInformation.CREATOR); break;
                    case 2: field2 = SafeParcelReader.readBoolean(parcel, header); break;
                    case 3: field3 = SafeParcelReader.readBoolean(parcel, header); break;
                    default: SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new ConsentInformation(accounts, field2, field3);
        }

        @Override
        public ConsentInformation[] newArray(int size) {
            return new ConsentInformation[size];
        }
    };

    public final List accounts;
    public final boolean field2;
    public final boolean field3;

    public ConsentInformation(List accounts, boolean field2, boolean field3) {
        this.accounts = accounts;
        this.field2 = field2;
        this.field3 = field3;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeTypedList(out, 1, accounts, false);
        SafeParcelWriter.writeBoolean(out, 2, field2);
        SafeParcelWriter.writeBoolean(out, 3, field3);
        SafeParcelWriter.finishObjectHeader(out, start);
    }

    /** One account's consents: its name, a token and a list of consent numbers. */
    public static class AccountConsentInformation extends AbstractSafeParcelable {
        public static final Parcelable.Creator<AccountConsentInformation> CREATOR = new Parcelable.Creator<AccountConsentInformation>() {
            @Override
            public AccountConsentInformation createFromParcel(Parcel parcel) {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String accountName = null;
                byte[] token = null;
                ArrayList numbers = null;
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 1: accountName = SafeParcelReader.createString(parcel, header); break;
                        case 2: token = SafeParcelReader.createByteArray(parcel, header); break;
                        case 3: {
                            int size = SafeParcelReader.readSize(parcel, header);
                            int dataStart = parcel.dataPosition();
                            if (size != 0) {
                                numbers = new ArrayList();
                                int count = parcel.readInt();
                                for (int i = 0; i < count; i++) {
                                    numbers.add(parcel.readInt());
                                }
                                parcel.setDataPosition(dataStart + size);
                            }
                            break;
                        }
                        default: SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new AccountConsentInformation(accountName, token, numbers);
            }

            @Override
            public AccountConsentInformation[] newArray(int size) {
                return new AccountConsentInformation[size];
            }
        };

        public final String accountName;
        public final byte[] token;
        public final List numbers;

        public AccountConsentInformation(String accountName, byte[] token, List numbers) {
            this.accountName = accountName;
            this.token = token;
            this.numbers = numbers;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            int start = SafeParcelWriter.beginObjectHeader(out);
            SafeParcelWriter.writeString(out, 1, accountName, false);
            SafeParcelWriter.writeByteArray(out, 2, token, false);
            if (numbers != null) {
                int dataStart = SafeParcelWriter.beginVariableData(out, 3);
                out.writeInt(numbers.size());
                for (Object number : numbers) {
                    out.writeInt((Integer) number);
                }
                SafeParcelWriter.finishVariableData(out, dataStart);
            }
            SafeParcelWriter.finishObjectHeader(out, start);
        }
    }
}
