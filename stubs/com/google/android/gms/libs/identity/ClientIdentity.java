// Stand-in for the Play services client library's ClientIdentity (identity library): who a location
// request is made for, with its features and, nested, the identity it acts through. Field ids as
// ParcelableCreatorSwitch kind 5 reads them (1, 3, 4, 6, 7, 8).
package com.google.android.gms.libs.identity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

import unnamed.ParcelableCreatorSwitch;

public class ClientIdentity extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParcelableCreatorSwitch(5);

    public final int field1;
    public final String field3;
    public final String field4;
    public final String field6;
    public final List features;
    public final ClientIdentity field7;

    public ClientIdentity(int field1, String field3, String field4, String field6, List features, ClientIdentity field7) {
        this.field1 = field1;
        this.field3 = field3;
        this.field4 = field4;
        this.field6 = field6;
        this.features = features;
        this.field7 = field7;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 1, field1);
        SafeParcelWriter.writeString(out, 3, field3, false);
        SafeParcelWriter.writeString(out, 4, field4, false);
        SafeParcelWriter.writeString(out, 6, field6, false);
        SafeParcelWriter.writeParcelable(out, 7, field7, flags, false);
        SafeParcelWriter.writeTypedList(out, 8, features, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
