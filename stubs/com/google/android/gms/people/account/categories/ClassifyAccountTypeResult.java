// Stand-in for the Play services people API's ClassifyAccountTypeResult: the category found for an
// account. Field ids as ParcelableCreatorSwitch kind 17 reads them (1 to 4).
package com.google.android.gms.people.account.categories;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import unnamed.ParcelableCreatorSwitch;

public class ClassifyAccountTypeResult extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParcelableCreatorSwitch(17);

    public final String field1;
    public final String field2;
    public final int field3;
    public final int field4;

    public ClassifyAccountTypeResult(String field1, String field2, int field3, int field4) {
        this.field1 = field1;
        this.field2 = field2;
        this.field3 = field3;
        this.field4 = field4;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeString(out, 1, field1, false);
        SafeParcelWriter.writeString(out, 2, field2, false);
        SafeParcelWriter.writeInt(out, 3, field3);
        SafeParcelWriter.writeInt(out, 4, field4);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
