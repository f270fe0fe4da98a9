/*
 * Single boolean switch, backed by ThirdPartyMediaControlsFlagsImpl.
 */
package googledata.experiments.mobile.wear.features;

public interface ThirdPartyMediaControlsFlags {
  boolean enabled();
}
