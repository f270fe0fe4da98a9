// Stand-in for the Play services smart device API's EsimActivationInfo: what an eSIM activation needs
// (field ids 2, 3, 4, 5, as TypedParcelCreator reads them).
package com.google.android.gms.smartdevice.d2d;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.HashSet;
import java.util.Set;

public class EsimActivationInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<EsimActivationInfo> CREATOR = new Parcelable.Creator<EsimActivationInfo>() {
        @Override
        public EsimActivationInfo createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            Set<Integer> presentFields = new HashSet<>();
            String field2 = null;
            String field3 = null;
            String field4 = null;
            String field5 = null;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                int id = SafeParcelReader.getFieldId(header);
                switch (id) {
                    case 2: field2 = SafeParcelReader.createString(parcel, header); break;
                    case 3: field3 = SafeParcelReader.createString(parcel, header); break;
                    case 4: field4 = SafeParcelReader.createString(parcel, header); break;
                    case 5: field5 = SafeParcelReader.createString(parcel, header); break;
                    default: SafeParcelReader.skipUnknownField(parcel, header);
                        continue;
                }
                presentFields.add(id);
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new EsimActivationInfo(presentFields, field2, field3, field4, field5);
        }

        @Override
        public EsimActivationInfo[] newArray(int size) {
            return new EsimActivationInfo[size];
        }
    };

    /** The field ids this object carries; only those are written. */
    public final Set<Integer> presentFields;
    public final String field2;
    public final String field3;
    public final String field4;
    public final String field5;

    public EsimActivationInfo(Set<Integer> presentFields, String field2, String field3, String field4, String field5) {
        this.presentFields = presentFields;
        this.field2 = field2;
        this.field3 = field3;
        this.field4 = field4;
        this.field5 = field5;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        if (presentFields.contains(2)) {
            SafeParcelWriter.writeString(out, 2, field2, false);
        }
        if (presentFields.contains(3)) {
            SafeParcelWriter.writeString(out, 3, field3, false);
        }
        if (presentFields.contains(4)) {
            SafeParcelWriter.writeString(out, 4, field4, false);
        }
        if (presentFields.contains(5)) {
            SafeParcelWriter.writeString(out, 5, field5, false);
        }
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
