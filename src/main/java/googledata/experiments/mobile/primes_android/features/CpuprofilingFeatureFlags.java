package googledata.experiments.mobile.primes_android.features;

import android.content.Context;

import logs.proto.wireless.performance.mobile.SystemHealthProto$SamplingParameters;

/**
 * The sampling of CPU profiling; the read takes a Context, which the implementation passes to the
 * flag lookup.
 */
public interface CpuprofilingFeatureFlags {
    SystemHealthProto$SamplingParameters cpuprofilingSamplingParameters(Context context);
}
