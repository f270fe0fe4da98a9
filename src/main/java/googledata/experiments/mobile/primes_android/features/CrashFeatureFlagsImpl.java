/*
 * Registers four process-stable flags in one static initializer but exposes only
 * enableDebugLogsCollection, read per Context and unboxed to a boolean. Flag "14" gets a
 * SamplingParameters default parsed from constant bytes plus a converter for raw bytes. "37" and
 * "33" are plain boolean flags created with true and false. The factory is configured the same way
 * as in the other flag implementations here.
 */
package googledata.experiments.mobile.primes_android.features;

import android.content.Context;

import com.google.android.libraries.phenotype.client.stable.ProcessStablePhenotypeFlag;
import com.google.android.libraries.phenotype.client.stable.ProcessStablePhenotypeFlagFactory;
import com.google.android.libraries.phenotype.client.stable.ProcessStablePhenotypeFlagFactory.Converter;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import logs.proto.wireless.performance.mobile.SystemHealthProto$SamplingParameters;

public final class CrashFeatureFlagsImpl implements CrashFeatureFlags {
    public static final ProcessStablePhenotypeFlag enableDebugLogsCollection;

    static {
        ProcessStablePhenotypeFlagFactory flagFactory = new ProcessStablePhenotypeFlagFactory().autoSubpackage().useProtoDataStore().directBootAware();
        try {
            // Within this try, only this default parse can throw the checked exception, so the
            // failure message names flag "14". Exceptions from convert go to its caller.
            flagFactory.createFlagRestricted("14", (SystemHealthProto$SamplingParameters) GeneratedMessageLite.parseFrom(SystemHealthProto$SamplingParameters.DEFAULT_INSTANCE, new byte[]{16, 0, 24, 2}), new ProcessStablePhenotypeFlagFactory.Converter() {
                @Override // com.google.android.libraries.phenotype.client.stable.ProcessStablePhenotypeFlagFactory.Converter
                public Object convert(Object obj) throws InvalidProtocolBufferException {
                    byte[] bytes = (byte[]) obj;
                    return (SystemHealthProto$SamplingParameters) GeneratedMessageLite.parseFrom(SystemHealthProto$SamplingParameters.DEFAULT_INSTANCE, bytes);
                }
            });
            // Registered with false as its value argument, following the default argument given to
            // the proto flag above.
            enableDebugLogsCollection = flagFactory.createFlagRestricted("45350519", false);
            flagFactory.createFlagRestricted("37", true);
            flagFactory.createFlagRestricted("33", false);
        } catch (InvalidProtocolBufferException e) {
            throw new AssertionError("Could not parse proto flag \"14\"");
        }
    }

    @Override // googledata.experiments.mobile.primes_android.features.CrashFeatureFlags
    public boolean enableDebugLogsCollection(Context context) {
        // The unboxing cast needs the flag to yield a non-null Boolean; anything else throws at
        // this line.
        return ((Boolean) enableDebugLogsCollection.get(context)).booleanValue();
    }
}
