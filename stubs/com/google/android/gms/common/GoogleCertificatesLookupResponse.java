// Stand-in for the Play services client library's certificate lookup answer (not served): whether
// the package is allowed, the error message and the status code, read from the module's reply.
package com.google.android.gms.common;

import android.os.Parcel;
import android.os.Parcelable;

class GoogleCertificatesLookupResponse implements Parcelable {
    final boolean result;
    final String errorMessage;
    final int statusValue;

    GoogleCertificatesLookupResponse(boolean result, String errorMessage, int statusValue) {
        this.result = result;
        this.errorMessage = errorMessage;
        this.statusValue = statusValue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(result ? 1 : 0);
        out.writeString(errorMessage);
        out.writeInt(statusValue);
    }

    public static final Parcelable.Creator<GoogleCertificatesLookupResponse> CREATOR =
            new Parcelable.Creator<GoogleCertificatesLookupResponse>() {
                @Override
                public GoogleCertificatesLookupResponse createFromParcel(Parcel in) {
                    return new GoogleCertificatesLookupResponse(in.readInt() != 0, in.readString(), in.readInt());
                }

                @Override
                public GoogleCertificatesLookupResponse[] newArray(int size) {
                    return new GoogleCertificatesLookupResponse[size];
                }
            };
}
