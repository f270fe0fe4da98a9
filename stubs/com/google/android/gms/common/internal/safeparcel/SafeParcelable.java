// Stand-in for the Play services client library's safe-parcel marker: a Parcelable written as
// a sized object of numbered fields (SafeParcelWriter / SafeParcelReader).
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcelable;

public interface SafeParcelable extends Parcelable {
}
