// Stand-in for the Play services fitness API's DataPoint: one sample of a data source, a value
// per field of its type; parcelled with the ids ParcelCreator2 reads (1, 3 to 7).
package com.google.android.gms.fitness.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.concurrent.TimeUnit;

public final class DataPoint extends AbstractSafeParcelable {
    public static final Parcelable.Creator<DataPoint> CREATOR = new Parcelable.Creator<DataPoint>() {
        @Override
        public DataPoint createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            DataSource dataSource = null;
            long timestampNanos = 0;
            long startTimeNanos = 0;
            Value[] values = null;
            DataSource originalDataSource = null;
            long rawTimestamp = 0;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 1: dataSource = (DataSource) SafeParcelReader.createParcelable(parcel, header, DataSource.CREATOR); break;
                    case 3: timestampNanos = SafeParcelReader.readLong(parcel, header); break;
                    case 4: startTimeNanos = SafeParcelReader.readLong(parcel, header); break;
                    case 5: values = (Value[]) SafeParcelReader.createTypedArray(parcel, header, Value.CREATOR); break;
                    case 6: originalDataSource = (DataSource) SafeParcelReader.createParcelable(parcel, header, DataSource.CREATOR); break;
                    case 7: rawTimestamp = SafeParcelReader.readLong(parcel, header); break;
                    default: SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new DataPoint(dataSource, timestampNanos, startTimeNanos, values, originalDataSource, rawTimestamp);
        }

        @Override
        public DataPoint[] newArray(int size) {
            return new DataPoint[size];
        }
    };

    public final DataSource dataSource;
    public final Value[] values;
    public long timestampNanos;
    public long startTimeNanos;
    /** The source the sample first came from, when it was passed on by another; may be null. */
    public final DataSource originalDataSource;
    public final long rawTimestamp;

    public DataPoint(DataSource dataSource) {
        this.dataSource = dataSource;
        this.values = new Value[dataSource.dataType.fields.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = new Value(dataSource.dataType.fields.get(i).format);
        }
        this.originalDataSource = null;
        this.rawTimestamp = 0;
    }

    public DataPoint(DataSource dataSource, long timestampNanos, long startTimeNanos, Value[] values,
            DataSource originalDataSource, long rawTimestamp) {
        this.dataSource = dataSource;
        this.timestampNanos = timestampNanos;
        this.startTimeNanos = startTimeNanos;
        this.values = values;
        this.originalDataSource = originalDataSource;
        this.rawTimestamp = rawTimestamp;
    }

    public DataSource getOriginalDataSource() {
        return originalDataSource != null ? originalDataSource : dataSource;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeParcelable(out, 1, dataSource, flags, false);
        SafeParcelWriter.writeLong(out, 3, timestampNanos);
        SafeParcelWriter.writeLong(out, 4, startTimeNanos);
        SafeParcelWriter.writeTypedArray(out, 5, values, flags, false);
        SafeParcelWriter.writeParcelable(out, 6, originalDataSource, flags, false);
        SafeParcelWriter.writeLong(out, 7, rawTimestamp);
        SafeParcelWriter.finishObjectHeader(out, start);
    }

    public DataSource getDataSource() {
        return dataSource;
    }

    public DataType getDataType() {
        return dataSource.dataType;
    }

    public Value getValue(Field field) {
        int index = dataSource.dataType.indexOf(field);
        if (index < 0) {
            throw new IllegalArgumentException(field + " not a field of " + dataSource.dataType);
        }
        return values[index];
    }

    public DataPoint setTimestamp(long timestamp, TimeUnit unit) {
        timestampNanos = unit.toNanos(timestamp);
        return this;
    }

    public long getTimestamp(TimeUnit unit) {
        return unit.convert(timestampNanos, TimeUnit.NANOSECONDS);
    }

    @Override
    public String toString() {
        return "DataPoint{" + java.util.Arrays.toString(values) + "@[" + startTimeNanos + ", " + timestampNanos + "] " + dataSource + "}";
    }
}
