// Stand-in for the Play services phenotype API's FlagOverrides: a list of flag overrides
// (field ids 2, as TypedParcelCreator reads them).
package com.google.android.gms.phenotype;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

public class FlagOverrides extends AbstractSafeParcelable {
    public static final Parcelable.Creator<FlagOverrides> CREATOR = new Parcelable.Creator<FlagOverrides>() {
        @Override
        public FlagOverrides createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            List overrides = null;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                int id = SafeParcelReader.getFieldId(header);
                switch (id) {
                    case 2: overrides = SafeParcelReader.createTypedList(parcel, header, FlagOverride.CREATOR); break;
                    default: SafeParcelReader.skipUnknownField(parcel, header);
                        continue;
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new FlagOverrides(overrides);
        }

        @Override
        public FlagOverrides[] newArray(int size) {
            return new FlagOverrides[size];
        }
    };

    public final List overrides;

    public FlagOverrides(List overrides) {
        this.overrides = overrides;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeTypedList(out, 2, overrides, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
