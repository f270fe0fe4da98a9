/*
 * Holds the collaborators for weather refresh, a HomeUpdateNotifController, a HomeHelper and a
 * TileWrapper, as final fields set by the constructor, plus a one-hour refresh interval.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

/**
 * Implementation of {@link WeatherRefreshContract}.
 */
public final class WeatherRefreshConfig implements WeatherRefreshContract {

    /**
     * One hour, which is 3,600,000 ms.
     */
    public static final long REFRESH_INTERVAL_MILLIS = TimeUnit.HOURS.toMillis(1);

    public final TileWrapper scheduler;
    public final HomeHelper settings;

    public final HomeUpdateNotifController weatherSource;

    public WeatherRefreshConfig(
            HomeUpdateNotifController weatherSource,
            HomeHelper settings,
            TileWrapper scheduler) {
        this.weatherSource = weatherSource;
        this.settings = settings;
        this.scheduler = scheduler;
    }

}
