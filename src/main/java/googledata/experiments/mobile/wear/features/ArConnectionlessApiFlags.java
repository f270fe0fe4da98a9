/*
 * Declares the boolean that ArConnectionlessApi.enabled() hands to callers.
 */
package googledata.experiments.mobile.wear.features;

public interface ArConnectionlessApiFlags {
  boolean enabled();
}
