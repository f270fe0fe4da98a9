/*
 * Registers restricted Phenotype flags under the "cw:home:ph:" prefix when the class loads. The
 * two long flags it keeps back the upper and lower latency bounds, and each getter unboxes its
 * flag's current value.
 */
package googledata.experiments.mobile.wear.features;

import com.google.android.libraries.phenotype.client.PhenotypeFlag;
import com.google.android.libraries.phenotype.client.PhenotypeFlag.Factory;

public final class NotificationTelemetryFlagsImpl implements NotificationTelemetryFlags {
  public static final PhenotypeFlag<Long> maximumTrackedLatencyIntervalSeconds;
  public static final PhenotypeFlag<Long> minimumTrackedLatencyIntervalSeconds;

  static {
    PhenotypeFlag.Factory factory = new PhenotypeFlag.Factory().withGservicePrefix("cw:home:ph:");
    factory.createFlagRestricted("65", true);
    // Default 86400 seconds: 24 × 60 × 60, which is one day.
    maximumTrackedLatencyIntervalSeconds = factory.createFlagRestricted("63", 86400L);
    // Default 10 seconds. The two bounds are separate flags, so nothing here keeps the minimum
    // below the maximum once values are served.
    minimumTrackedLatencyIntervalSeconds = factory.createFlagRestricted("64", 10L);
  }

  @Override
  public long maximumTrackedLatencyIntervalSeconds() {
    return maximumTrackedLatencyIntervalSeconds.get();
  }

  @Override
  public long minimumTrackedLatencyIntervalSeconds() {
    return minimumTrackedLatencyIntervalSeconds.get();
  }
}
