/*
 * Single boolean switch, backed by LoggingConsentExecutorsFlagsImpl.
 */
package googledata.experiments.mobile.wear.features;

public interface LoggingConsentExecutorsFlags {
  boolean enabled();
}
