/*
 * Single boolean switch, backed by StreamBackgroundExecutionFlagsImpl.
 */
package googledata.experiments.mobile.wear.features;

public interface StreamBackgroundExecutionFlags {
  boolean enabled();
}
