// Stand-in for the Play services location API's NetworkLocationStatus: one network source's state
// inside a LocationAvailability. Field ids as ParcelableCreatorSwitch kind 12 reads them (1 to 4).
package com.google.android.gms.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import unnamed.ParcelableCreatorSwitch;

public class NetworkLocationStatus extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParcelableCreatorSwitch(12);

    public final int field1;
    public final int field2;
    public final long field3;
    public final long field4;

    public NetworkLocationStatus(int field1, int field2, long field3, long field4) {
        this.field1 = field1;
        this.field2 = field2;
        this.field3 = field3;
        this.field4 = field4;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 1, field1);
        SafeParcelWriter.writeInt(out, 2, field2);
        SafeParcelWriter.writeLong(out, 3, field3);
        SafeParcelWriter.writeLong(out, 4, field4);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
