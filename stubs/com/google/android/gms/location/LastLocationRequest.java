// Stand-in for the Play services location API's LastLocationRequest: asks for the last known
// location. Field ids as ParcelableCreatorSwitch kind 9 reads them (1 to 5).
package com.google.android.gms.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.libs.identity.ClientIdentity;

import unnamed.ParcelableCreatorSwitch;

/**
 * Stores its five values as given and writes them under ids 1 to 5. The nested client identity is
 * written as a parcelable in the same header.
 */
public class LastLocationRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParcelableCreatorSwitch(9);

    public final long field1;
    public final int field2;
    public final boolean field3;
    public final String field4;
    public final ClientIdentity field5;

    public LastLocationRequest(long field1, int field2, boolean field3, String field4, ClientIdentity field5) {
        this.field1 = field1;
        this.field2 = field2;
        this.field3 = field3;
        this.field4 = field4;
        this.field5 = field5;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeLong(out, 1, field1);
        SafeParcelWriter.writeInt(out, 2, field2);
        SafeParcelWriter.writeBoolean(out, 3, field3);
        SafeParcelWriter.writeString(out, 4, field4, false);
        SafeParcelWriter.writeParcelable(out, 5, field5, flags, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
