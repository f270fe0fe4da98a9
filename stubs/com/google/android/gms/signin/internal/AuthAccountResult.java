// Stand-in for the Play services sign-in client's AuthAccountResult: the result of an account authorization, with a resolution intent
// (field ids 1, 2, 3, as TypedParcelCreator reads them).
package com.google.android.gms.signin.internal;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class AuthAccountResult extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AuthAccountResult> CREATOR = new Parcelable.Creator<AuthAccountResult>() {
        @Override
        public AuthAccountResult createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            int versionCode = 0;
            int connectionResultCode = 0;
            Intent resolutionIntent = null;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                int id = SafeParcelReader.getFieldId(header);
                switch (id) {
                    case 1: versionCode = SafeParcelReader.readInt(parcel, header); break;
                    case 2: connectionResultCode = SafeParcelReader.readInt(parcel, header); break;
                    case 3: resolutionIntent = (Intent) SafeParcelReader.createParcelable(parcel, header, Intent.CREATOR); break;
                    default: SafeParcelReader.skipUnknownField(parcel, header);
                        continue;
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new AuthAccountResult(versionCode, connectionResultCode, resolutionIntent);
        }

        @Override
        public AuthAccountResult[] newArray(int size) {
            return new AuthAccountResult[size];
        }
    };

    public final int versionCode;
    public final int connectionResultCode;
    public final Intent resolutionIntent;

    public AuthAccountResult(int versionCode, int connectionResultCode, Intent resolutionIntent) {
        this.versionCode = versionCode;
        this.connectionResultCode = connectionResultCode;
        this.resolutionIntent = resolutionIntent;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 1, versionCode);
        SafeParcelWriter.writeInt(out, 2, connectionResultCode);
        SafeParcelWriter.writeParcelable(out, 3, resolutionIntent, flags, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
