// Stand-in for the Play services wearable data layer's AppTheme: the companion app's theme as four
// numbers (field ids 1 to 4, as ResponseCreator and TapAndPayParcelCreator read them).
package com.google.android.gms.wearable;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class AppTheme extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AppTheme> CREATOR = new Parcelable.Creator<AppTheme>() {
        @Override
        public AppTheme createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            int value1 = 0;
            int value2 = 0;
            int value3 = 0;
            int value4 = 0;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 1: value1 = SafeParcelReader.readInt(parcel, header); break;
                    case 2: value2 = SafeParcelReader.readInt(parcel, header); break;
                    case 3: value3 = SafeParcelReader.readInt(parcel, header); break;
                    case 4: value4 = SafeParcelReader.readInt(parcel, header); break;
                    default: SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new AppTheme(value1, value2, value3, value4);
        }

        @Override
        public AppTheme[] newArray(int size) {
            return new AppTheme[size];
        }
    };

    public final int value1;
    public final int value2;
    public final int value3;
    public final int value4;

    public AppTheme(int value1, int value2, int value3, int value4) {
        this.value1 = value1;
        this.value2 = value2;
        this.value3 = value3;
        this.value4 = value4;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 1, value1);
        SafeParcelWriter.writeInt(out, 2, value2);
        SafeParcelWriter.writeInt(out, 3, value3);
        SafeParcelWriter.writeInt(out, 4, value4);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
