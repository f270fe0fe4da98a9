// Stand-in for the Play services phenotype API's GenericDimension: one generic experiment dimension as two numbers
// (field ids 1, 2, as TypedParcelCreator reads them).
package com.google.android.gms.phenotype;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class GenericDimension extends AbstractSafeParcelable {
    public static final Parcelable.Creator<GenericDimension> CREATOR = new Parcelable.Creator<GenericDimension>() {
        @Override
        public GenericDimension createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            int key = 0;
            int value = 0;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                int id = SafeParcelReader.getFieldId(header);
                switch (id) {
                    case 1: key = SafeParcelReader.readInt(parcel, header); break;
                    case 2: value = SafeParcelReader.readInt(parcel, header); break;
                    default: SafeParcelReader.skipUnknownField(parcel, header);
                        continue;
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new GenericDimension(key, value);
        }

        @Override
        public GenericDimension[] newArray(int size) {
            return new GenericDimension[size];
        }
    };

    public final int key;
    public final int value;

    public GenericDimension(int key, int value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 1, key);
        SafeParcelWriter.writeInt(out, 2, value);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
