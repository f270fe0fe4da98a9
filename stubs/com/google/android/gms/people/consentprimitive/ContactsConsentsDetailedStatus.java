// Stand-in for the Play services people API's ContactsConsentsDetailedStatus: a status code with its
// details in a Bundle. Field ids as ParcelableCreatorSwitch reads them for any kind without its own
// case (1, 2).
package com.google.android.gms.people.consentprimitive;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import unnamed.ParcelableCreatorSwitch;

public class ContactsConsentsDetailedStatus extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParcelableCreatorSwitch(20);

    public final int field1;
    public final Bundle details;

    public ContactsConsentsDetailedStatus(int field1, Bundle details) {
        this.field1 = field1;
        this.details = details;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 1, field1);
        SafeParcelWriter.writeBundle(out, 2, details, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
