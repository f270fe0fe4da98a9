/*
 * Registers a single process-stable proto flag, "15", whose value is a
 * SystemHealthProto$SamplingParameters, and reads it for a given Context. The static block builds
 * the factory, decodes a default message from a fixed byte array, and supplies a converter that
 * decodes raw flag bytes into the same type. The accessor casts the stored Object back to the
 * message type.
 */
package googledata.experiments.mobile.primes_android.features;

import android.content.Context;

import com.google.android.libraries.phenotype.client.stable.ProcessStablePhenotypeFlag;
import com.google.android.libraries.phenotype.client.stable.ProcessStablePhenotypeFlagFactory;
import com.google.android.libraries.phenotype.client.stable.ProcessStablePhenotypeFlagFactory.Converter;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import logs.proto.wireless.performance.mobile.SystemHealthProto$SamplingParameters;

public final class CpuprofilingFeatureFlagsImpl implements CpuprofilingFeatureFlags {
    public static final ProcessStablePhenotypeFlag cpuprofilingSamplingParameters;

    static {
        ProcessStablePhenotypeFlagFactory flagFactory = new ProcessStablePhenotypeFlagFactory().autoSubpackage().useProtoDataStore().directBootAware();
        try {
            // Only the default parse runs during initialization. Bytes arriving later go through
            // convert, whose InvalidProtocolBufferException goes to its caller rather than to this
            // catch.
            cpuprofilingSamplingParameters = flagFactory.createFlagRestricted("15", (SystemHealthProto$SamplingParameters) GeneratedMessageLite.parseFrom(SystemHealthProto$SamplingParameters.DEFAULT_INSTANCE, new byte[]{16, 0, 24, 2}), new ProcessStablePhenotypeFlagFactory.Converter() {
                @Override // com.google.android.libraries.phenotype.client.stable.ProcessStablePhenotypeFlagFactory.Converter
                public Object convert(Object obj) throws InvalidProtocolBufferException {
                    byte[] bytes = (byte[]) obj;
                    return (SystemHealthProto$SamplingParameters) GeneratedMessageLite.parseFrom(SystemHealthProto$SamplingParameters.DEFAULT_INSTANCE, bytes);
                }
            });
        } catch (InvalidProtocolBufferException e) {
            // Throwing an Error from the static block makes class loading fail, so later calls
            // fail too.
            throw new AssertionError("Could not parse proto flag \"15\"");
        }
    }

    @Override // googledata.experiments.mobile.primes_android.features.CpuprofilingFeatureFlags
    public SystemHealthProto$SamplingParameters cpuprofilingSamplingParameters(Context context) {
        return (SystemHealthProto$SamplingParameters) cpuprofilingSamplingParameters.get(context);
    }
}
