// Stand-in for the Play services logging client's PlayLoggerContext: who logs an event (package,
// version, log source, quality-of-service tier, PII levels), carried as a safe parcel.
package com.google.android.gms.playlog.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.EnumSet;

public class PlayLoggerContext extends AbstractSafeParcelable {
    public static final Parcelable.Creator<PlayLoggerContext> CREATOR = new Parcelable.Creator<PlayLoggerContext>() {
        @Override
        public PlayLoggerContext createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            String packageName = null;
            int packageVersionCode = 0;
            String logSourceName = null;
            int qosTier = 0;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 2: packageName = SafeParcelReader.createString(parcel, header); break;
                    case 3: packageVersionCode = SafeParcelReader.readInt(parcel, header); break;
                    case 4: logSourceName = SafeParcelReader.createString(parcel, header); break;
                    case 5: qosTier = SafeParcelReader.readInt(parcel, header); break;
                    default: SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            // The PII levels stay on the logging side; they are not sent.
            return new PlayLoggerContext(packageName, packageVersionCode, logSourceName, qosTier, null);
        }

        @Override
        public PlayLoggerContext[] newArray(int size) {
            return new PlayLoggerContext[size];
        }
    };

    public final String packageName;
    public final int packageVersionCode;
    public final String logSourceName;
    public final int qosTier;
    public final EnumSet piiLevelSet;

    public PlayLoggerContext(String packageName, int packageVersionCode, String logSourceName, int qosTier, EnumSet piiLevelSet) {
        this.packageName = packageName;
        this.packageVersionCode = packageVersionCode;
        this.logSourceName = logSourceName;
        this.qosTier = qosTier;
        this.piiLevelSet = piiLevelSet;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeString(out, 2, packageName, false);
        SafeParcelWriter.writeInt(out, 3, packageVersionCode);
        SafeParcelWriter.writeString(out, 4, logSourceName, false);
        SafeParcelWriter.writeInt(out, 5, qosTier);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
