/*
 * Single boolean switch, backed by DetectAndEvictGriffinForParentalAuthFlagsImpl.
 */
package googledata.experiments.mobile.wear.features;

public interface DetectAndEvictGriffinForParentalAuthFlags {
  boolean enabled();
}
