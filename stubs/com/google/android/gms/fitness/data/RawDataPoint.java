// Stand-in for the Play services fitness API's RawDataPoint: a data point as a data set parcels
// it, naming its data sources by their index in the set's source list; ids as ParcelCreator2 reads
// them (1 to 6).
package com.google.android.gms.fitness.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class RawDataPoint extends AbstractSafeParcelable {
    public static final Parcelable.Creator<RawDataPoint> CREATOR = new Parcelable.Creator<RawDataPoint>() {
        @Override
        public RawDataPoint createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            long timestampNanos = 0;
            long startTimeNanos = 0;
            Value[] values = null;
            int dataSourceIndex = 0;
            int originalDataSourceIndex = 0;
            long rawTimestamp = 0;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 1: timestampNanos = SafeParcelReader.readLong(parcel, header); break;
                    case 2: startTimeNanos = SafeParcelReader.readLong(parcel, header); break;
                    case 3: values = (Value[]) SafeParcelReader.createTypedArray(parcel, header, Value.CREATOR); break;
                    case 4: dataSourceIndex = SafeParcelReader.readInt(parcel, header); break;
                    case 5: originalDataSourceIndex = SafeParcelReader.readInt(parcel, header); break;
                    case 6: rawTimestamp = SafeParcelReader.readLong(parcel, header); break;
                    default: SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new RawDataPoint(timestampNanos, startTimeNanos, values, dataSourceIndex, originalDataSourceIndex, rawTimestamp);
        }

        @Override
        public RawDataPoint[] newArray(int size) {
            return new RawDataPoint[size];
        }
    };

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
