// Stand-in for the Play services phenotype API's FlagOverride: a local override of one flag for
// a package and user. Field ids as the project's FlagOverrideCreator.
package com.google.android.gms.phenotype;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class FlagOverride extends AbstractSafeParcelable {
    public static final Parcelable.Creator<FlagOverride> CREATOR = new FlagOverrideCreator();

    public final String configurationName;
    public final String userName;
    public final Flag flag;
    public final boolean committed;

    public FlagOverride(String configurationName, String userName, Flag flag, boolean committed) {
        this.configurationName = configurationName;
        this.userName = userName;
        this.flag = flag;
        this.committed = committed;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeString(out, 2, configurationName, false);
        SafeParcelWriter.writeString(out, 3, userName, false);
        SafeParcelWriter.writeParcelable(out, 4, flag, flags, false);
        SafeParcelWriter.writeBoolean(out, 5, committed);
        SafeParcelWriter.finishObjectHeader(out, start);
    }

    @Override
    public String toString() {
        return "FlagOverride(" + configurationName + ", " + userName + ", " + flag + ", " + committed + ")";
    }
}
