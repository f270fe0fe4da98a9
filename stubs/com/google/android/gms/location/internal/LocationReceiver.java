// Stand-in for the Play services location API's LocationReceiver: where location results are
// delivered (a binder callback or a PendingIntent). Field ids as ParcelableCreatorSwitch kind 14
// reads them (1 to 4, 6).
package com.google.android.gms.location.internal;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import unnamed.ParcelableCreatorSwitch;

/**
 * Writes each value under the id its name carries; passing false leaves a null binder, intent or
 * string out of the parcel instead of writing a null.
 */
public class LocationReceiver extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParcelableCreatorSwitch(14);

    public final int field1;
    public final IBinder field2;
    public final IBinder field3;
    public final PendingIntent field4;
    public final String field6;

    public LocationReceiver(int field1, IBinder field2, IBinder field3, PendingIntent field4, String field6) {
        this.field1 = field1;
        this.field2 = field2;
        this.field3 = field3;
        this.field4 = field4;
        this.field6 = field6;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 1, field1);
        SafeParcelWriter.writeIBinder(out, 2, field2, false);
        SafeParcelWriter.writeIBinder(out, 3, field3, false);
        SafeParcelWriter.writeParcelable(out, 4, field4, flags, false);
        SafeParcelWriter.writeString(out, 6, field6, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
