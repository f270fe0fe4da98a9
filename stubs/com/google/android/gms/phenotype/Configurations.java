// Stand-in for the Play services phenotype API's Configurations: a snapshot of flag
// configurations from the server. Field ids as the project's ConfigurationsCreator.
package com.google.android.gms.phenotype;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.Arrays;

public class Configurations extends AbstractSafeParcelable {
    public static final Parcelable.Creator<Configurations> CREATOR = new ConfigurationsCreator();

    public final String snapshotToken;
    public final String serverToken;
    public final Configuration[] configurations;
    public final boolean isDelta;
    public final byte[] experimentToken;
    public final long configurationVersion;

    public Configurations(String snapshotToken, String serverToken, Configuration[] configurations, boolean isDelta,
            byte[] experimentToken, long configurationVersion) {
        this.snapshotToken = snapshotToken;
        this.serverToken = serverToken;
        this.configurations = configurations;
        this.isDelta = isDelta;
        this.experimentToken = experimentToken;
        this.configurationVersion = configurationVersion;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeString(out, 2, snapshotToken, false);
        SafeParcelWriter.writeString(out, 3, serverToken, false);
        SafeParcelWriter.writeTypedArray(out, 4, configurations, flags, false);
        SafeParcelWriter.writeBoolean(out, 5, isDelta);
        SafeParcelWriter.writeByteArray(out, 6, experimentToken, false);
        SafeParcelWriter.writeLong(out, 7, configurationVersion);
        SafeParcelWriter.finishObjectHeader(out, start);
    }

    @Override
    public String toString() {
        return "Configurations('" + snapshotToken + "', '" + serverToken + "', " + Arrays.toString(configurations)
                + ", " + isDelta + ", " + configurationVersion + ")";
    }
}
