/*
 * Declares the boolean behind FitOffBodySensorAdapter.enabled().
 */
package googledata.experiments.mobile.wear.features;

public interface FitOffBodySensorAdapterFlags {
  boolean enabled();
}
