// Stand-in for the Play services wearable data layer's PackageStorageInfo: a package and the
// storage it uses, read by the project's PackageStorageInfoCreator (fields 2, 3 and 4).
package com.google.android.gms.wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class PackageStorageInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new PackageStorageInfoCreator();

    public final String packageName;
    public final String label;
    public final long totalSizeBytes;

    public PackageStorageInfo(String packageName, String label, long totalSizeBytes) {
        this.packageName = packageName;
        this.label = label;
        this.totalSizeBytes = totalSizeBytes;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeString(out, 2, packageName, false);
        SafeParcelWriter.writeString(out, 3, label, false);
        SafeParcelWriter.writeLong(out, 4, totalSizeBytes);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
