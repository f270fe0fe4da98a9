// Stand-in for the Play services wearable data layer's AppRecommendationsResponse: recommended apps
// (field ids 1, 2, 3, as ParcelableCreator reads them).
package com.google.android.gms.wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

public class AppRecommendationsResponse extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AppRecommendationsResponse> CREATOR = new Parcelable.Creator<AppRecommendationsResponse>() {
        @Override
        public AppRecommendationsResponse createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            int index = 0;
            List apps = null;
            WebIconParcelable icon = null;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 1: index = SafeParcelReader.readInt(parcel, header); break;
                    case 2: apps = SafeParcelReader.createTypedList(parcel, header, AppParcelable.CREATOR); break;
                    case 3: icon = (WebIconParcelable) SafeParcelReader.createParcelable(parcel, header, WebIconParcelable.CREATOR); break;
                    default: SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new AppRecommendationsResponse(index, apps, icon);
        }

        @Override
        public AppRecommendationsResponse[] newArray(int size) {
            return new AppRecommendationsResponse[size];
        }
    };

    public final int index;
    public final List apps;
    public final WebIconParcelable icon;

    public AppRecommendationsResponse(int index, List apps, WebIconParcelable icon) {
        this.index = index;
        this.apps = apps;
        this.icon = icon;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 1, index);
        SafeParcelWriter.writeTypedList(out, 2, apps, false);
        SafeParcelWriter.writeParcelable(out, 3, icon, flags, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
