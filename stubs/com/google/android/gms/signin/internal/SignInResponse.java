// Stand-in for the Play services sign-in client's SignInResponse: the answer to a sign-in request
// (field ids 1, 2, 3, as TypedParcelCreator reads them).
package com.google.android.gms.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.ResolveAccountResponse;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class SignInResponse extends AbstractSafeParcelable {
    public static final Parcelable.Creator<SignInResponse> CREATOR = new Parcelable.Creator<SignInResponse>() {
        @Override
        public SignInResponse createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            int versionCode = 0;
            ConnectionResult connectionResult = null;
            ResolveAccountResponse response = null;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                int id = SafeParcelReader.getFieldId(header);
                switch (id) {
                    case 1: versionCode = SafeParcelReader.readInt(parcel, header); break;
                    case 2: connectionResult = (ConnectionResult) SafeParcelReader.createParcelable(parcel, header, ConnectionResult.CREATOR); break;
                    case 3: response = (ResolveAccountResponse) SafeParcelReader.createParcelable(parcel, header, ResolveAccountResponse.CREATOR); break;
                    default: SafeParcelReader.skipUnknownField(parcel, header);
                        continue;
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new SignInResponse(versionCode, connectionResult, response);
        }

        @Override
        public SignInResponse[] newArray(int size) {
            return new SignInResponse[size];
        }
    };

    public final int versionCode;
    public final ConnectionResult connectionResult;
    public final ResolveAccountResponse response;

    public SignInResponse(int versionCode, ConnectionResult connectionResult, ResolveAccountResponse response) {
        this.versionCode = versionCode;
        this.connectionResult = connectionResult;
        this.response = response;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 1, versionCode);
        SafeParcelWriter.writeParcelable(out, 2, connectionResult, flags, false);
        SafeParcelWriter.writeParcelable(out, 3, response, flags, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
