// Stand-in for the Play services location API's LocationRequestUpdateData: one add or remove of a
// location request with its callbacks. Field ids as ParcelableCreatorSwitch kind 16 reads them
// (1 to 6, 8).
package com.google.android.gms.location.internal;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import unnamed.ParcelableCreatorSwitch;

public class LocationRequestUpdateData extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParcelableCreatorSwitch(16);

    public final int field1;
    public final LocationRequestInternal request;
    public final IBinder field3;
    public final IBinder field5;
    public final PendingIntent field4;
    public final IBinder field6;
    public final String field8;

    public LocationRequestUpdateData(int field1, LocationRequestInternal request, IBinder field3, IBinder field5, PendingIntent field4, IBinder field6, String field8) {
        this.field1 = field1;
        this.request = request;
        this.field3 = field3;
        this.field5 = field5;
        this.field4 = field4;
        this.field6 = field6;
        this.field8 = field8;
    }

    /** An operation with a listener binder, a PendingIntent, a callback binder and a result callback (fields 3 to 6). */
    public LocationRequestUpdateData(int operation, LocationRequestInternal request, IBinder listener, PendingIntent pendingIntent, IBinder callback, IBinder resultCallback) {
        this(operation, request, listener, callback, pendingIntent, resultCallback, null);
    }

    /** Removes the location callback behind the transport (operation 2; 1 adds). */
    public static LocationRequestUpdateData forRemoveLocationCallback(IBinder callbackTransport, IBinder resultCallback) {
        return new LocationRequestUpdateData(2, null, null, null, callbackTransport, resultCallback);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 1, field1);
        SafeParcelWriter.writeParcelable(out, 2, request, flags, false);
        SafeParcelWriter.writeIBinder(out, 3, field3, false);
        SafeParcelWriter.writeParcelable(out, 4, field4, flags, false);
        SafeParcelWriter.writeIBinder(out, 5, field5, false);
        SafeParcelWriter.writeIBinder(out, 6, field6, false);
        SafeParcelWriter.writeString(out, 8, field8, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
