// Stand-in for the performance-monitoring library's jank feature flags (the library is not served by any registry; its flags are not set up here, so every read gives the off default).
package googledata.experiments.mobile.primes_android.features;

import android.content.Context;
import com.google.android.libraries.performance.primes.metrics.jank.PerfettoTraceConfigurations;
import logs.proto.wireless.performance.mobile.SystemHealthProto$SamplingParameters;

/** The jank flags of the metric library. */
public class JankFeatureFlags {
  /** Reads whether jank is recorded in every activity; the flag is not set up, so the default holds. */
  public boolean enableAlwaysOnJankRecording(Context context) {
    return false;
  }

  /** Reads whether a system trace is kept on jank; the flag is not set up, so the default holds. */
  public boolean enableFlushingPerfettoTracesOnJank(Context context) {
    return false;
  }

  /** Reads whether frame listeners register when an activity is created; the flag is not set up, so the default holds. */
  public boolean registerFrameMetricsListenerInOnCreate(Context context) {
    return false;
  }

  /** Reads the system trace settings for jank; the flag is not set up, so the default holds. */
  public PerfettoTraceConfigurations.JankPerfettoConfigurations jankPerfettoConfigurations(Context context) {
    return new PerfettoTraceConfigurations.JankPerfettoConfigurations();
  }

  /** Reads the sampling of jank metrics; the flag is not set up, so the default holds. */
  public SystemHealthProto$SamplingParameters jankSamplingParameters(Context context) {
    return SystemHealthProto$SamplingParameters.DEFAULT_INSTANCE;
  }
}
