// Stand-in for the Play services phenotype API's Configuration: the flags of one flag set and
// the names of flags to delete. Field ids as the project's ConfigurationCreator.
package com.google.android.gms.phenotype;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.Arrays;

public class Configuration extends AbstractSafeParcelable {
    public static final Parcelable.Creator<Configuration> CREATOR = new ConfigurationCreator();

    public final int flagType;
    public final Flag[] flags;
    public final String[] deleteFlags;

    public Configuration(int flagType, Flag[] flags, String[] deleteFlags) {
        this.flagType = flagType;
        this.flags = flags;
        this.deleteFlags = deleteFlags;
    }

    @Override
    public void writeToParcel(Parcel out, int parcelFlags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 2, flagType);
        SafeParcelWriter.writeTypedArray(out, 3, flags, parcelFlags, false);
        SafeParcelWriter.writeStringArray(out, 4, deleteFlags, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }

    @Override
    public String toString() {
        return "Configuration(" + flagType + ", " + Arrays.toString(flags) + ", " + Arrays.toString(deleteFlags) + ")";
    }
}
