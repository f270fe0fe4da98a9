// Stand-in for the Play services client library's certificate lookup by package name (not served):
// the package, the check's options and the caller's wrapped context, written into the module's call.
package com.google.android.gms.common;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

class GoogleCertificatesLookupQuery implements Parcelable {
    private final String packageName;
    private final boolean ignoreTestKeys;
    private final boolean allowTestKeys;
    private final IBinder callingContext;
    private final boolean checkAllSigners;

    GoogleCertificatesLookupQuery(String packageName, boolean ignoreTestKeys, boolean allowTestKeys,
            IBinder callingContext, boolean checkAllSigners) {
        this.packageName = packageName;
        this.ignoreTestKeys = ignoreTestKeys;
        this.allowTestKeys = allowTestKeys;
        this.callingContext = callingContext;
        this.checkAllSigners = checkAllSigners;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(packageName);
        out.writeInt(ignoreTestKeys ? 1 : 0);
        out.writeInt(allowTestKeys ? 1 : 0);
        out.writeStrongBinder(callingContext);
        out.writeInt(checkAllSigners ? 1 : 0);
    }
}
