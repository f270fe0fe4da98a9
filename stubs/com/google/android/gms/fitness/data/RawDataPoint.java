// Stand-in for the Play services fitness API's RawDataPoint: a data point as a data set parcels
// it, naming its data sources by their index in the set's source list; ids as ParcelCreator2 reads
// them (1 to 6).
package com.google.android.gms.fitness.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import unnamed.ParcelCreator2;

public final class RawDataPoint extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator2(20);

    public final long timestampNanos;
    public final long startTimeNanos;
    public final Value[] values;
    public final int dataSourceIndex;
    public final int originalDataSourceIndex;
    public final long rawTimestamp;

    public RawDataPoint(long timestampNanos, long startTimeNanos, Value[] values, int dataSourceIndex,
            int originalDataSourceIndex, long rawTimestamp) {
        this.timestampNanos = timestampNanos;
        this.startTimeNanos = startTimeNanos;
        this.values = values;
        this.dataSourceIndex = dataSourceIndex;
        this.originalDataSourceIndex = originalDataSourceIndex;
        this.rawTimestamp = rawTimestamp;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeLong(out, 1, timestampNanos);
        SafeParcelWriter.writeLong(out, 2, startTimeNanos);
        SafeParcelWriter.writeTypedArray(out, 3, values, flags, false);
        SafeParcelWriter.writeInt(out, 4, dataSourceIndex);
        SafeParcelWriter.writeInt(out, 5, originalDataSourceIndex);
        SafeParcelWriter.writeLong(out, 6, rawTimestamp);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
