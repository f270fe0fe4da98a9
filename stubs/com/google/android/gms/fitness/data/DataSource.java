// Stand-in for the Play services fitness API's DataSource: where data points of a type come from;
// parcelled with the ids ParcelCreator2 reads (1, 3 to 6).
package com.google.android.gms.fitness.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.Objects;

public final class DataSource extends AbstractSafeParcelable {
    public static final Parcelable.Creator<DataSource> CREATOR = new Parcelable.Creator<DataSource>() {
        @Override
        public DataSource createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            DataType dataType = null;
            int type = 0;
            Device device = null;
            Application application = null;
            String streamName = null;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 1: dataType = (DataType) SafeParcelReader.createParcelable(parcel, header, DataType.CREATOR); break;
                    case 3: type = SafeParcelReader.readInt(parcel, header); break;
                    case 4: device = (Device) SafeParcelReader.createParcelable(parcel, header, Device.CREATOR); break;
                    case 5: application = (Application) SafeParcelReader.createParcelable(parcel, header, Application.CREATOR); break;
                    case 6: streamName = SafeParcelReader.createString(parcel, header); break;
                    default: SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new DataSource(dataType, type, device, application, streamName);
        }

        @Override
        public DataSource[] newArray(int size) {
            return new DataSource[size];
        }
    };

    public static final int TYPE_RAW = 0;
    public static final int TYPE_DERIVED = 1;

    public final DataType dataType;
    public final int type;
    public final String streamName;
    public final String packageName;
    public final Device device;
    public final Application application;

    public DataSource(DataType dataType, int type, String streamName, String packageName) {
        this(dataType, type, null, packageName == null ? null : new Application(packageName), streamName);
    }

    public DataSource(DataType dataType, int type, Device device, Application application, String streamName) {
        this.dataType = dataType;
        this.type = type;
        this.device = device;
        this.application = application;
        this.streamName = streamName;
        this.packageName = application == null ? null : application.packageName;
    }

    public Device getDevice() {
        return device;
    }

    public String getAppPackageName() {
        return packageName;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeParcelable(out, 1, dataType, flags, false);
        SafeParcelWriter.writeInt(out, 3, type);
        SafeParcelWriter.writeParcelable(out, 4, device, flags, false);
        SafeParcelWriter.writeParcelable(out, 5, application, flags, false);
        SafeParcelWriter.writeString(out, 6, streamName, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof DataSource)) {
            return false;
        }
        DataSource source = (DataSource) other;
        return type == source.type && Objects.equals(dataType, source.dataType) && Objects.equals(device, source.device)
                && Objects.equals(application, source.application) && Objects.equals(streamName, source.streamName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(dataType, type, streamName);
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
