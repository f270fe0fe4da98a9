// Stand-in for the Play services wearable data layer's AmsEntityUpdateParcelable: an AMS media state update from an iOS phone
// (field ids 2, 3, 4, as ParcelableCreator reads them).
package com.google.android.gms.wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.wearable.AmsEntityUpdate;

public class AmsEntityUpdateParcelable extends AbstractSafeParcelable implements AmsEntityUpdate {
    public static final Parcelable.Creator<AmsEntityUpdateParcelable> CREATOR = new Parcelable.Creator<AmsEntityUpdateParcelable>() {
        @Override
        public AmsEntityUpdateParcelable createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            byte entityId = 0;
            byte attributeId = 0;
            String value = null;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 2: entityId = SafeParcelReader.readByte(parcel, header); break;
                    case 3: attributeId = SafeParcelReader.readByte(parcel, header); break;
                    case 4: value = SafeParcelReader.createString(parcel, header); break;
                    default: SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new AmsEntityUpdateParcelable(entityId, attributeId, value);
        }

        @Override
        public AmsEntityUpdateParcelable[] newArray(int size) {
            return new AmsEntityUpdateParcelable[size];
        }
    };

    public final byte entityId;
    public final byte attributeId;
    public final String value;

    public AmsEntityUpdateParcelable(byte entityId, byte attributeId, String value) {
        this.entityId = entityId;
        this.attributeId = attributeId;
        this.value = value;
    }

    @Override
    public byte getEntityId() {
        return entityId;
    }

    @Override
    public byte getAttributeId() {
        return attributeId;
    }

    @Override
    public String getValue() {
        return value;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeByte(out, 2, entityId);
        SafeParcelWriter.writeByte(out, 3, attributeId);
        SafeParcelWriter.writeString(out, 4, value, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
