// Stand-in for the Play services people API's ContactsConsentsCoarseStatus: the coarse contacts
// consent state with the accounts it applies to. Field ids as ParcelableCreatorSwitch kind 18 reads
// them (1 to 7).
package com.google.android.gms.people.consentprimitive;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

import unnamed.ParcelableCreatorSwitch;

public class ContactsConsentsCoarseStatus extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParcelableCreatorSwitch(18);

    public final boolean field1;
    public final boolean field2;
    public final List accounts3;
    public final List accounts4;
    public final String field5;
    public final boolean field6;
    public final List accounts7;

    public ContactsConsentsCoarseStatus(boolean field1, boolean field2, List accounts3, List accounts4, String field5, boolean field6, List accounts7) {
        this.field1 = field1;
        this.field2 = field2;
        this.accounts3 = accounts3;
        this.accounts4 = accounts4;
        this.field5 = field5;
        this.field6 = field6;
        this.accounts7 = accounts7;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeBoolean(out, 1, field1);
        SafeParcelWriter.writeBoolean(out, 2, field2);
        SafeParcelWriter.writeTypedList(out, 3, accounts3, false);
        SafeParcelWriter.writeTypedList(out, 4, accounts4, false);
        SafeParcelWriter.writeString(out, 5, field5, false);
        SafeParcelWriter.writeBoolean(out, 6, field6);
        SafeParcelWriter.writeTypedList(out, 7, accounts7, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
