/*
 * One query: whether the tile's service holds location permission right now.
 */
package unnamed;

public interface WeatherTilePermissionCheck {
    boolean hasLocationPermission();
}
