// Stand-in for the performance-monitoring library's storage feature flags (the library is not served by any registry; its flags are not set up here, so every read gives the off default).
package googledata.experiments.mobile.primes_android.features;

import android.content.Context;
import logs.proto.wireless.performance.mobile.SystemHealthProto$SamplingParameters;

/** The storage flags of the metric library. */
public class StorageFeatureFlags {
  /** Reads the sampling of storage metrics; the flag is not set up, so the default holds. */
  public SystemHealthProto$SamplingParameters storageSamplingParameters(Context context) {
    return SystemHealthProto$SamplingParameters.DEFAULT_INSTANCE;
  }
}
