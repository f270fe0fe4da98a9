// Stand-in for the performance-monitoring library's startup feature flags (the library is not served by any registry; its flags are not set up here, so every read gives the off default).
package googledata.experiments.mobile.primes_android.features;

import android.content.Context;
import logs.proto.wireless.performance.mobile.SystemHealthProto$SamplingParameters;

/** The startup flags of the metric library. */
public class StartupFeatureFlags {
  /** Reads whether startup measurements below the baseline are dropped; the flag is not set up, so the default holds. */
  public boolean enableStartupBaselineDiscarding(Context context) {
    return false;
  }

  /** Reads whether the first draw is measured from the draw callback; the flag is not set up, so the default holds. */
  public boolean enableOnDrawBasedFirstDrawMeasurement(Context context) {
    return false;
  }

  /** Reads the sampling of startup metrics; the flag is not set up, so the default holds. */
  public SystemHealthProto$SamplingParameters startupSamplingParameters(Context context) {
    return SystemHealthProto$SamplingParameters.DEFAULT_INSTANCE;
  }
}
