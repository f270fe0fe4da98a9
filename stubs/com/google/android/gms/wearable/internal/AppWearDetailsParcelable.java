// Stand-in for the Play services wearable data layer's AppWearDetailsParcelable: whether an app is free and the nodes it is on
// (field ids 1, 2, as ParcelableCreator reads them).
package com.google.android.gms.wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

public class AppWearDetailsParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AppWearDetailsParcelable> CREATOR = new Parcelable.Creator<AppWearDetailsParcelable>() {
        @Override
        public AppWearDetailsParcelable createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            boolean free = false;
            List<String> nodes = null;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 1: free = SafeParcelReader.readBoolean(parcel, header); break;
                    case 2: nodes = SafeParcelReader.createStringList(parcel, header); break;
                    default: SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new AppWearDetailsParcelable(free, nodes);
        }

        @Override
        public AppWearDetailsParcelable[] newArray(int size) {
            return new AppWearDetailsParcelable[size];
        }
    };

    public final boolean free;
    public final List<String> nodes;

    public AppWearDetailsParcelable(boolean free, List<String> nodes) {
        this.free = free;
        this.nodes = nodes;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeBoolean(out, 1, free);
        SafeParcelWriter.writeStringList(out, 2, nodes, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
