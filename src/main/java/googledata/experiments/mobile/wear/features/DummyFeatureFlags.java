/*
 * Declares the boolean returned by DummyFeature.dummyFeatureEnabled().
 */
package googledata.experiments.mobile.wear.features;

public interface DummyFeatureFlags {
  boolean dummyFeatureEnabled();
}
