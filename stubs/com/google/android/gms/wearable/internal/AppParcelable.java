// Stand-in for the Play services wearable data layer's AppParcelable: an app in a recommendation list
// (field ids 1, 2, 3, 4, 5, 6, 7, as ParcelableCreator reads them).
package com.google.android.gms.wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class AppParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AppParcelable> CREATOR = new Parcelable.Creator<AppParcelable>() {
        @Override
        public AppParcelable createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            String id = null;
            String name = null;
            WebIconParcelable icon = null;
            String category = null;
            String email = null;
            Float size = null;
            AppWearDetailsParcelable details = null;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 1: id = SafeParcelReader.createString(parcel, header); break;
                    case 2: name = SafeParcelReader.createString(parcel, header); break;
                    case 3: icon = (WebIconParcelable) SafeParcelReader.createParcelable(parcel, header, WebIconParcelable.CREATOR); break;
                    case 4: category = SafeParcelReader.createString(parcel, header); break;
                    case 5: email = SafeParcelReader.createString(parcel, header); break;
                    case 6: size = SafeParcelReader.readFloatObject(parcel, header); break;
                    case 7: details = (AppWearDetailsParcelable) SafeParcelReader.createParcelable(parcel, header, AppWearDetailsParcelable.CREATOR); break;
                    default: SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new AppParcelable(id, name, icon, category, email, size, details);
        }

        @Override
        public AppParcelable[] newArray(int size) {
            return new AppParcelable[size];
        }
    };

    public final String id;
    public final String name;
    public final WebIconParcelable icon;
    public final String category;
    public final String email;
    public final Float size;
    public final AppWearDetailsParcelable details;

    public AppParcelable(String id, String name, WebIconParcelable icon, String category, String email, Float size, AppWearDetailsParcelable details) {
        this.id = id;
        this.name = name;
        this.icon = icon;
        this.category = category;
        this.email = email;
        this.size = size;
        this.details = details;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeString(out, 1, id, false);
        SafeParcelWriter.writeString(out, 2, name, false);
        SafeParcelWriter.writeParcelable(out, 3, icon, flags, false);
        SafeParcelWriter.writeString(out, 4, category, false);
        SafeParcelWriter.writeString(out, 5, email, false);
        SafeParcelWriter.writeFloatObject(out, 6, size);
        SafeParcelWriter.writeParcelable(out, 7, details, flags, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
