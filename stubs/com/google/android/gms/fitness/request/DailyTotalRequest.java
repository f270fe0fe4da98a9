// Stand-in for the Play services fitness API's DailyTotalRequest: asks for today's total of a data
// type, answered through a binder callback. Field ids as ParcelableCreatorSwitch kind 2 reads them
// (1, 2, 4).
package com.google.android.gms.fitness.request;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.fitness.data.DataType;

import unnamed.ParcelableCreatorSwitch;

public class DailyTotalRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParcelableCreatorSwitch(2);

    public final IBinder callback;
    public final DataType dataType;
    public final boolean field4;

    public DailyTotalRequest(IBinder callback, DataType dataType, boolean field4) {
        this.callback = callback;
        this.dataType = dataType;
        this.field4 = field4;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeIBinder(out, 1, callback, false);
        SafeParcelWriter.writeParcelable(out, 2, dataType, flags, false);
        SafeParcelWriter.writeBoolean(out, 4, field4);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
