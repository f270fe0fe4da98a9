/*
 * Single boolean switch for the weather tile.
 */
package googledata.experiments.mobile.wear.features;

public interface WeatherTileFlags {

    boolean enabled();
}
