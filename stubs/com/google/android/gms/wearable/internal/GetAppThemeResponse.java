// Stand-in for the Play services wearable data layer's GetAppThemeResponse: the companion app's theme, as the wearable
// service answers (field ids 2, 3, as ResponseCreator reads them).
package com.google.android.gms.wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.wearable.AppTheme;

public class GetAppThemeResponse extends AbstractSafeParcelable {
    public static final Parcelable.Creator<GetAppThemeResponse> CREATOR = new Parcelable.Creator<GetAppThemeResponse>() {
        @Override
        public GetAppThemeResponse createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            int statusCode = 0;
            AppTheme appTheme = null;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 2: statusCode = SafeParcelReader.readInt(parcel, header); break;
                    case 3: appTheme = (AppTheme) SafeParcelReader.createParcelable(parcel, header, AppTheme.CREATOR); break;
                    default: SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new GetAppThemeResponse(statusCode, appTheme);
        }

        @Override
        public GetAppThemeResponse[] newArray(int size) {
            return new GetAppThemeResponse[size];
        }
    };

    public final int statusCode;
    public final AppTheme appTheme;

    public GetAppThemeResponse(int statusCode, AppTheme appTheme) {
        this.statusCode = statusCode;
        this.appTheme = appTheme;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 2, statusCode);
        SafeParcelWriter.writeParcelable(out, 3, appTheme, flags, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
