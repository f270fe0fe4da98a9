// Stand-in for the Play services client library's base of safe parcelables: no file descriptors,
// so describeContents is 0; subclasses write their own fields.
package com.google.android.gms.common.internal.safeparcel;

public abstract class AbstractSafeParcelable implements SafeParcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
