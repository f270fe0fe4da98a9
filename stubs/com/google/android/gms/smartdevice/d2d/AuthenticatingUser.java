// Stand-in for the Play services smart device API's AuthenticatingUser: the user a transfer is authenticated as
// (field ids 2, as TypedParcelCreator reads them).
package com.google.android.gms.smartdevice.d2d;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.HashSet;
import java.util.Set;

public class AuthenticatingUser extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AuthenticatingUser> CREATOR = new Parcelable.Creator<AuthenticatingUser>() {
        @Override
        public AuthenticatingUser createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            Set<Integer> presentFields = new HashSet<>();
            String name = null;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                int id = SafeParcelReader.getFieldId(header);
                switch (id) {
                    case 2: name = SafeParcelReader.createString(parcel, header); break;
                    default: SafeParcelReader.skipUnknownField(parcel, header);
                        continue;
                }
                presentFields.add(id);
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new AuthenticatingUser(presentFields, name);
        }

        @Override
        public AuthenticatingUser[] newArray(int size) {
            return new AuthenticatingUser[size];
        }
    };

    /** The field ids this object carries; only those are written. */
    public final Set<Integer> presentFields;
    public final String name;

    public AuthenticatingUser(Set<Integer> presentFields, String name) {
        this.presentFields = presentFields;
        this.name = name;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        if (presentFields.contains(2)) {
            SafeParcelWriter.writeString(out, 2, name, false);
        }
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
