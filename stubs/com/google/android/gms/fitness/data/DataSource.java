// Stand-in for the Play services fitness API's DataSource: where data points of a type come from.
package com.google.android.gms.fitness.data;

public final class DataSource {
    public static final int TYPE_RAW = 0;
    public static final int TYPE_DERIVED = 1;

    public final DataType dataType;
    public final int type;
    public final String streamName;
    public final String packageName;

    public DataSource(DataType dataType, int type, String streamName, String packageName) {
        this.dataType = dataType;
        this.type = type;
        this.streamName = streamName;
        this.packageName = packageName;
    }

    public DataType getDataType() {
        return dataType;
    }

    public int getType() {
        return type;
    }

    public String getStreamName() {
        return streamName;
    }

    @Override
    public String toString() {
        return "DataSource{" + (type == TYPE_RAW ? "raw" : "derived") + ":" + dataType.name + ":" + packageName + ":" + streamName + "}";
    }
}
