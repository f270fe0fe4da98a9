// Stand-in for the Play services fitness API's Device: the hardware a data source reads from;
// parcelled with the ids ParcelCreator2 reads (1, 2, 4, 5, 6).
package com.google.android.gms.fitness.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.Objects;

public final class Device extends AbstractSafeParcelable {
    public static final Parcelable.Creator<Device> CREATOR = new Parcelable.Creator<Device>() {
        @Override
        public Device createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            String manufacturer = null;
            String model = null;
            String uid = null;
            int type = 0;
            int platformType = 0;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 1: manufacturer = SafeParcelReader.createString(parcel, header); break;
                    case 2: model = SafeParcelReader.createString(parcel, header); break;
                    case 4: uid = SafeParcelReader.createString(parcel, header); break;
                    case 5: type = SafeParcelReader.readInt(parcel, header); break;
                    case 6: platformType = SafeParcelReader.readInt(parcel, header); break;
                    default: SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new Device(manufacturer, model, uid, type, platformType);
        }

        @Override
        public Device[] newArray(int size) {
            return new Device[size];
        }
    };

    public final String manufacturer;
    public final String model;
    public final String uid;
    public final int type;
    public final int platformType;

    public Device(String manufacturer, String model, String uid, int type, int platformType) {
        this.manufacturer = manufacturer;
        this.model = model;
        this.uid = uid;
        this.type = type;
        this.platformType = platformType;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getModel() {
        return model;
    }

    public String getUid() {
        return uid;
    }

    public int getType() {
        return type;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeString(out, 1, manufacturer, false);
        SafeParcelWriter.writeString(out, 2, model, false);
        SafeParcelWriter.writeString(out, 4, uid, false);
        SafeParcelWriter.writeInt(out, 5, type);
        SafeParcelWriter.writeInt(out, 6, platformType);
        SafeParcelWriter.finishObjectHeader(out, start);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Device)) {
            return false;
        }
        Device device = (Device) other;
        return Objects.equals(manufacturer, device.manufacturer) && Objects.equals(model, device.model)
                && Objects.equals(uid, device.uid) && type == device.type && platformType == device.platformType;
    }

    @Override
    public int hashCode() {
        return Objects.hash(manufacturer, model, uid, type);
    }

    @Override
    public String toString() {
        return "Device{" + manufacturer + ":" + model + ":" + uid + "}";
    }
}
