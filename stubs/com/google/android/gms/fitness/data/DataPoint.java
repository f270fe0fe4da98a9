// Stand-in for the Play services fitness API's DataPoint: one sample of a data source, a value
// per field of its type.
package com.google.android.gms.fitness.data;

import java.util.concurrent.TimeUnit;

public final class DataPoint {
    public final DataSource dataSource;
    public final Value[] values;
    public long timestampNanos;
    public long startTimeNanos;

    public DataPoint(DataSource dataSource) {
        this.dataSource = dataSource;
        this.values = new Value[dataSource.dataType.fields.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = new Value(dataSource.dataType.fields.get(i).format);
        }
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
