// Stand-in for the Play services people API's ContactsConsentsConfig: which contacts consents to
// ask about, for which account. Field ids as ParcelableCreatorSwitch kind 19 reads them (1 to 9).
package com.google.android.gms.people.consentprimitive;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

import unnamed.ParcelableCreatorSwitch;

public class ContactsConsentsConfig extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParcelableCreatorSwitch(19);

    public final boolean field1;
    public final boolean field2;
    public final boolean field3;
    public final Account account;
    public final boolean field5;
    public final boolean field6;
    public final String field7;
    public final List accounts;
    public final boolean field9;

    public ContactsConsentsConfig(boolean field1, boolean field2, boolean field3, Account account, boolean field5, boolean field6, String field7, List accounts, boolean field9) {
        this.field1 = field1;
        this.field2 = field2;
        this.field3 = field3;
        this.account = account;
        this.field5 = field5;
        this.field6 = field6;
        this.field7 = field7;
        this.accounts = accounts;
        this.field9 = field9;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeBoolean(out, 1, field1);
        SafeParcelWriter.writeBoolean(out, 2, field2);
        SafeParcelWriter.writeBoolean(out, 3, field3);
        SafeParcelWriter.writeParcelable(out, 4, account, flags, false);
        SafeParcelWriter.writeBoolean(out, 5, field5);
        SafeParcelWriter.writeBoolean(out, 6, field6);
        SafeParcelWriter.writeString(out, 7, field7, false);
        SafeParcelWriter.writeTypedList(out, 8, accounts, false);
        SafeParcelWriter.writeBoolean(out, 9, field9);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
