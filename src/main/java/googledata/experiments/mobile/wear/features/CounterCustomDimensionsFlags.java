/*
 * Declares the boolean CounterCustomDimensionsFlagsImpl reads from Phenotype.
 */
package googledata.experiments.mobile.wear.features;

public interface CounterCustomDimensionsFlags {
  boolean enabled();
}
