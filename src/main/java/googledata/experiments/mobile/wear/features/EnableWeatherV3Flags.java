/*
 * Declares three independent booleans for EnableWeatherV3's static reads.
 */
package googledata.experiments.mobile.wear.features;

public interface EnableWeatherV3Flags {
  boolean forceOff();
  boolean forceOn();
  boolean upgrade();
}
