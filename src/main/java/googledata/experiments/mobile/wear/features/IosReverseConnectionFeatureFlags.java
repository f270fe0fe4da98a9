/*
 * Declares two long settings read from Phenotype flags.
 */
package googledata.experiments.mobile.wear.features;

public interface IosReverseConnectionFeatureFlags {
  long advertiseMode();
  long advertiseTxPower();
}
