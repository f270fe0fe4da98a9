/*
 * Two latency bounds in seconds, backed by NotificationTelemetryFlagsImpl.
 */
package googledata.experiments.mobile.wear.features;

public interface NotificationTelemetryFlags {
  long maximumTrackedLatencyIntervalSeconds();

  long minimumTrackedLatencyIntervalSeconds();
}
