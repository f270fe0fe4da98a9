package googledata.experiments.mobile.primes_android.features;

import android.content.Context;

import logs.proto.wireless.performance.mobile.SystemHealthProto$SamplingParameters;

/**
 * The sampling of battery metrics; the read takes a Context, which the implementation passes to
 * the flag lookup.
 */
public interface BatteryFeatureFlags {
    SystemHealthProto$SamplingParameters batterySamplingParameters(Context context);
}
