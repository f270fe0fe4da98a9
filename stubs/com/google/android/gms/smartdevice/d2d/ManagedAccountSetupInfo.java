// Stand-in for the Play services smart device API's ManagedAccountSetupInfo: the managed-account setup
// answer a target device receives. No caller reads any of its fields, so reading skips them all.
package com.google.android.gms.smartdevice.d2d;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class ManagedAccountSetupInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ManagedAccountSetupInfo> CREATOR = new Parcelable.Creator<ManagedAccountSetupInfo>() {
        @Override
        public ManagedAccountSetupInfo createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            while (parcel.dataPosition() < end) {
                SafeParcelReader.skipUnknownField(parcel, SafeParcelReader.readHeader(parcel));
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new ManagedAccountSetupInfo();
        }

        @Override
        public ManagedAccountSetupInfo[] newArray(int size) {
            return new ManagedAccountSetupInfo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel out, int flags) {
        SafeParcelWriter.finishObjectHeader(out, SafeParcelWriter.beginObjectHeader(out));
    }
}
