package unnamed;

/**
 * Marks the holder of what a weather refresh needs: its data source, settings and scheduler.
 */
public interface WeatherRefreshContract {
}
