// Stand-in for the Play services logging client's LogEventParcelable: one serialized log event with
// its logger context and experiment data, in the field order LogEventParcelableCreator reads.
package com.google.android.gms.clearcut;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.playlog.internal.PlayLoggerContext;
import com.google.wireless.android.play.playlog.proto.ClientAnalytics$LogEvent;

public class LogEventParcelable extends AbstractSafeParcelable {
    public final int versionCode;
    public final PlayLoggerContext context;
    public byte[] logEventBytes;
    public final int[] testCodes;
    public final String[] mendelPackages;
    public final int[] experimentIds;
    public final byte[][] experimentTokens;
    public final boolean addPhenotypeExperimentTokens;
    /** The event before it is written to logEventBytes, and the producer of its extension (not sent). */
    public ClientAnalytics$LogEvent logEvent;
    public ClearcutLogger.MessageProducer extensionProducer;

    /** An event of the logging client (version 1 of the parcel); its caller fills logEventBytes from logEvent. */
    public LogEventParcelable(PlayLoggerContext context, ClientAnalytics$LogEvent logEvent,
            ClearcutLogger.MessageProducer extensionProducer, boolean addPhenotypeExperimentTokens) {
        this(1, context, null, null, null, null, null, addPhenotypeExperimentTokens);
        this.logEvent = logEvent;
        this.extensionProducer = extensionProducer;
    }

    public LogEventParcelable(int versionCode, PlayLoggerContext context, byte[] logEventBytes, int[] testCodes,
            String[] mendelPackages, int[] experimentIds, byte[][] experimentTokens, boolean addPhenotypeExperimentTokens) {
        this.versionCode = versionCode;
        this.context = context;
        this.logEventBytes = logEventBytes;
        this.testCodes = testCodes;
        this.mendelPackages = mendelPackages;
        this.experimentIds = experimentIds;
        this.experimentTokens = experimentTokens;
        this.addPhenotypeExperimentTokens = addPhenotypeExperimentTokens;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 1, versionCode);
        SafeParcelWriter.writeParcelable(out, 2, context, flags, false);
        SafeParcelWriter.writeByteArray(out, 3, logEventBytes, false);
        SafeParcelWriter.writeIntArray(out, 4, testCodes, false);
        SafeParcelWriter.writeStringArray(out, 5, mendelPackages, false);
        SafeParcelWriter.writeIntArray(out, 6, experimentIds, false);
        SafeParcelWriter.writeByteArrayArray(out, 7, experimentTokens, false);
        SafeParcelWriter.writeBoolean(out, 8, addPhenotypeExperimentTokens);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
