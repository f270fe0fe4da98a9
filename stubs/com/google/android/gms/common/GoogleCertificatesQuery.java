// Stand-in for the Play services client library's certificate query (not served): a package, its
// certificate and the check's options, written into the certificates module's call.
package com.google.android.gms.common;

import android.os.Parcel;
import android.os.Parcelable;

class GoogleCertificatesQuery implements Parcelable {
    private final String packageName;
    private final GoogleCertificates$CertData certData;
    private final boolean allowDebugBuilds;
    private final boolean isTestBuild;

    GoogleCertificatesQuery(String packageName, GoogleCertificates$CertData certData,
            boolean allowDebugBuilds, boolean isTestBuild) {
        this.packageName = packageName;
        this.certData = certData;
        this.allowDebugBuilds = allowDebugBuilds;
        this.isTestBuild = isTestBuild;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(packageName);
        out.writeByteArray(certData == null ? null : certData.getBytes());
        out.writeInt(allowDebugBuilds ? 1 : 0);
        out.writeInt(isTestBuild ? 1 : 0);
    }
}
