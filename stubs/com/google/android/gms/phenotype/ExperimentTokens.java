// Stand-in for the Play services phenotype API's ExperimentTokens: the experiment tokens a
// package carries into its logs. Field ids as the project's ExperimentTokensCreator.
package com.google.android.gms.phenotype;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class ExperimentTokens extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ExperimentTokens> CREATOR = new ExperimentTokensCreator();

    public final String user;
    public final byte[] directExperimentToken;
    public final byte[][] gaiaCrossExperimentTokens;
    public final byte[][] pseudonymousCrossExperimentTokens;
    public final byte[][] alwaysCrossExperimentTokens;
    public final byte[][] otherCrossExperimentTokens;
    public final int[] weakExperimentIds;
    public final byte[][] additionalDirectExperimentTokens;
    public final int[] genericDimensions;
    /** Field 11: more token blocks; null when there are none. */
    public final byte[][] moreTokens;

    public ExperimentTokens(String user, byte[] directExperimentToken, byte[][] gaiaCrossExperimentTokens,
            byte[][] pseudonymousCrossExperimentTokens, byte[][] alwaysCrossExperimentTokens,
            byte[][] otherCrossExperimentTokens, int[] weakExperimentIds, byte[][] additionalDirectExperimentTokens,
            int[] genericDimensions) {
        this(user, directExperimentToken, gaiaCrossExperimentTokens, pseudonymousCrossExperimentTokens,
                alwaysCrossExperimentTokens, otherCrossExperimentTokens, weakExperimentIds,
                additionalDirectExperimentTokens, genericDimensions, null);
    }

    public ExperimentTokens(String user, byte[] directExperimentToken, byte[][] gaiaCrossExperimentTokens,
            byte[][] pseudonymousCrossExperimentTokens, byte[][] alwaysCrossExperimentTokens,
            byte[][] otherCrossExperimentTokens, int[] weakExperimentIds, byte[][] additionalDirectExperimentTokens,
            int[] genericDimensions, byte[][] moreTokens) {
        this.moreTokens = moreTokens;
        this.user = user;
        this.directExperimentToken = directExperimentToken;
        this.gaiaCrossExperimentTokens = gaiaCrossExperimentTokens;
        this.pseudonymousCrossExperimentTokens = pseudonymousCrossExperimentTokens;
        this.alwaysCrossExperimentTokens = alwaysCrossExperimentTokens;
        this.otherCrossExperimentTokens = otherCrossExperimentTokens;
        this.weakExperimentIds = weakExperimentIds;
        this.additionalDirectExperimentTokens = additionalDirectExperimentTokens;
        this.genericDimensions = genericDimensions;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeString(out, 2, user, false);
        SafeParcelWriter.writeByteArray(out, 3, directExperimentToken, false);
        SafeParcelWriter.writeByteArrayArray(out, 4, gaiaCrossExperimentTokens, false);
        SafeParcelWriter.writeByteArrayArray(out, 5, pseudonymousCrossExperimentTokens, false);
        SafeParcelWriter.writeByteArrayArray(out, 6, alwaysCrossExperimentTokens, false);
        SafeParcelWriter.writeByteArrayArray(out, 7, otherCrossExperimentTokens, false);
        SafeParcelWriter.writeIntArray(out, 8, weakExperimentIds, false);
        SafeParcelWriter.writeByteArrayArray(out, 9, additionalDirectExperimentTokens, false);
        SafeParcelWriter.writeIntArray(out, 10, genericDimensions, false);
        SafeParcelWriter.writeByteArrayArray(out, 11, moreTokens, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
