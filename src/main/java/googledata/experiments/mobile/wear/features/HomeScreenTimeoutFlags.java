/*
 * Declares two long timeouts in seconds, read from Phenotype.
 */
package googledata.experiments.mobile.wear.features;

public interface HomeScreenTimeoutFlags {
  long lengthInSecondsNoActivity();
  long lengthInSecondsWithActivity();
}
