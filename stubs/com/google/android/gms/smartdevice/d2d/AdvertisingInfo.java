// Stand-in for the Play services smart device API's AdvertisingInfo: what a device advertises
// (field ids 2, 3, 4, 5, 6, as TypedParcelCreator reads them).
package com.google.android.gms.smartdevice.d2d;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class AdvertisingInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AdvertisingInfo> CREATOR = new Parcelable.Creator<AdvertisingInfo>() {
        @Override
        public AdvertisingInfo createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            String field2 = null;
            String field3 = "";
            String field4 = null;
            String field5 = null;
            boolean field6 = true;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                int id = SafeParcelReader.getFieldId(header);
                switch (id) {
                    case 2: field2 = SafeParcelReader.createString(parcel, header); break;
                    case 3: field3 = SafeParcelReader.createString(parcel, header); break;
                    case 4: field4 = SafeParcelReader.createString(parcel, header); break;
                    case 5: field5 = SafeParcelReader.createString(parcel, header); break;
                    case 6: field6 = SafeParcelReader.readBoolean(parcel, header); break;
                    default: SafeParcelReader.skipUnknownField(parcel, header);
                        continue;
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new AdvertisingInfo(field2, field3, field4, field5, field6);
        }

        @Override
        public AdvertisingInfo[] newArray(int size) {
            return new AdvertisingInfo[size];
        }
    };

    public final String field2;
    public final String field3;
    public final String field4;
    public final String field5;
    public final boolean field6;

    public AdvertisingInfo(String field2, String field3, String field4, String field5, boolean field6) {
        this.field2 = field2;
        this.field3 = field3;
        this.field4 = field4;
        this.field5 = field5;
        this.field6 = field6;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeString(out, 2, field2, false);
        SafeParcelWriter.writeString(out, 3, field3, false);
        SafeParcelWriter.writeString(out, 4, field4, false);
        SafeParcelWriter.writeString(out, 5, field5, false);
        SafeParcelWriter.writeBoolean(out, 6, field6);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
