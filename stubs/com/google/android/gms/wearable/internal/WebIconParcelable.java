// Stand-in for the Play services wearable client's WebIconParcelable (not served by any registry).
package com.google.android.gms.wearable.internal;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.TypedParcelableCreator;

/**
 * A web icon: its URL and its size in pixels. Field ids 1 to 3 are the ones TypedParcelableCreator
 * reads back.
 */
public class WebIconParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new TypedParcelableCreator(0);
    public final String url;
    public final int width;
    public final int height;

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int i = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeString(out, 1, url, false);
        SafeParcelWriter.writeInt(out, 2, width);
        SafeParcelWriter.writeInt(out, 3, height);
        SafeParcelWriter.finishObjectHeader(out, i);
    }

    public WebIconParcelable(String url, int width, int height) {
        this.url = url;
        this.width = width;
        this.height = height;
    }
}
