// Stand-in for the Play services smart device API's AdvertisementOptions: how a device advertises itself
// (field ids 1, as TypedParcelCreator reads them).
package com.google.android.gms.smartdevice.d2d;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.HashSet;
import java.util.Set;

public class AdvertisementOptions extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AdvertisementOptions> CREATOR = new Parcelable.Creator<AdvertisementOptions>() {
        @Override
        public AdvertisementOptions createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            Set<Integer> presentFields = new HashSet<>();
            int mode = 0;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                int id = SafeParcelReader.getFieldId(header);
                switch (id) {
                    case 1: mode = SafeParcelReader.readInt(parcel, header); break;
                    default: SafeParcelReader.skipUnknownField(parcel, header);
                        continue;
                }
                presentFields.add(id);
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new AdvertisementOptions(presentFields, mode);
        }

        @Override
        public AdvertisementOptions[] newArray(int size) {
            return new AdvertisementOptions[size];
        }
    };

    /** The field ids this object carries; only those are written. */
    public final Set<Integer> presentFields;
    public final int mode;

    public AdvertisementOptions(Set<Integer> presentFields, int mode) {
        this.presentFields = presentFields;
        this.mode = mode;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        if (presentFields.contains(1)) {
            SafeParcelWriter.writeInt(out, 1, mode);
        }
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
