// Stand-in for the Play services wearable data layer's GetFdForAssetResponse: an asset's bytes as a descriptor, as the wearable
// service answers (status code at field 2, value at field 3).
package com.google.android.gms.wearable.internal;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class GetFdForAssetResponse extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new GetFdForAssetResponseCreator();

    public final int statusCode;
    public final ParcelFileDescriptor pfd;

    public GetFdForAssetResponse(int statusCode, ParcelFileDescriptor pfd) {
        this.statusCode = statusCode;
        this.pfd = pfd;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 2, statusCode);
        SafeParcelWriter.writeParcelable(out, 3, pfd, flags | Parcelable.PARCELABLE_WRITE_RETURN_VALUE, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
