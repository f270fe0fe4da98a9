/*
 * Single boolean switch, backed by MediaAppIconFlagsImpl.
 */
package googledata.experiments.mobile.wear.features;

public interface MediaAppIconFlags {
  boolean enabled();
}
