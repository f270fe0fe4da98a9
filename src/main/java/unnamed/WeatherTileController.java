package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import com.google.common.util.concurrent.MoreExecutors;

import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.concurrent.TimeUnit;

/**
 * Tile counterpart of the complication updater. It uses the same 30 minute freshness and 5 minute
 * error hold-off, and an alert stays shown for up to 24 hours.
 */
public final class WeatherTileController {
    private static final long ALERT_MAX_AGE_MS = TimeUnit.HOURS.toMillis(24);
    private static final long CURRENT_WEATHER_MAX_AGE_MS = TimeUnit.MINUTES.toMillis(30);
    private static final long ERROR_RETRY_MS = TimeUnit.MINUTES.toMillis(5);
    public static final int REFRESH_INTERVAL_MINUTES = 15;
    private final ElapsedTimes clock;
    public final HomeUpdateNotifController formatter;
    private final WeatherTilePermissionCheck permissionCheck;
    private final WeatherClientImpl weatherProvider;
    private final WatchFaceSupport weatherStore;
    private final HomeHelper updateCallback;
    private final TileWrapper unitsHelper;

    public WeatherTileController(WeatherClientImpl weatherProvider, WatchFaceSupport weatherStore, WeatherTilePermissionCheck permissionCheck, HomeHelper updateCallback, HomeUpdateNotifController formatter, TileWrapper unitsHelper, ElapsedTimes clock) {
        NullChecks.checkNotNull(weatherStore);
        this.weatherStore = weatherStore;
        NullChecks.checkNotNull(permissionCheck);
        this.permissionCheck = permissionCheck;
        NullChecks.checkNotNull(clock);
        this.clock = clock;
        this.weatherProvider = weatherProvider;
        this.updateCallback = updateCallback;
        this.formatter = formatter;
        this.unitsHelper = unitsHelper;
    }

    /**
     * Truncates to the hour and adds one hour, so an exact hour also moves forward. Example: both
     * 5,400,000 ms and 3,600,000 ms give 7,200,000.
     */
    public static long roundUpToHour(long timeMillis) {
        return ((timeMillis / TimeUnit.HOURS.toMillis(1)) * TimeUnit.HOURS.toMillis(1)) + TimeUnit.HOURS.toMillis(1);
    }

    /**
     * Returns one result and may also start a fetch. The order is permission, fresh current
     * weather, a recent error, then a fetch. Error code 2 means missing permission or a location
     * error, 1 means any other error, and 3 means a fetch is running with no forecast to show.
     */
    public final WeatherTileResult getWeatherData(long requestTime, int requestType) {
        LogUtil.debug("WeatherTileProCtr", "getWeatherData");
        if (this.permissionCheck.hasLocationPermission()) {
            ClockworkWeather latestWeather = this.weatherStore.loadLatestWeather();
            // Weather with presence bit 1 and a timestamp at most 30 minutes old is returned as
            // not cached.
            if (latestWeather != null && (latestWeather.weather.presentFlags & 1) != 0 && isWithinThreshold(latestWeather.timestamp, CURRENT_WEATHER_MAX_AGE_MS)) {
                LogUtil.debug("WeatherTileProCtr", "Last weather is within 'current weather' threshold");
                return buildWeatherData(latestWeather, requestTime, false, requestType);
            }
            boolean hasForecast = false;
            if (latestWeather != null && (latestWeather.weather.presentFlags & 2) != 0) {
                ForecastBundle forecastContainer = latestWeather.weather.forecastBundle;
                ForecastSeries forecastSeries = (forecastContainer == null ? ForecastBundle.DEFAULT_INSTANCE : forecastContainer).hourlySeries;
                hasForecast = CompanionUtil.getHourlyForecast(forecastSeries == null ? ForecastSeries.DEFAULT_INSTANCE : forecastSeries, requestTime) != null;
            }
            long errorTime = this.weatherStore.getErrorTime();
            // Type 0 counts as no error here. Within 5 minutes of an error no fetch starts, and a
            // forecast hour for now still takes precedence over the error.
            if (errorTime != -1 && this.weatherStore.getErrorType() != 0 && isWithinThreshold(errorTime, ERROR_RETRY_MS)) {
                int errorType = this.weatherStore.getErrorType();
                LogUtil.debugFormat("WeatherTileProCtr", "Error of type %s recorded at time: %d", errorType, this.weatherStore.getErrorTime());
                if (hasForecast) {
                    return buildWeatherData(latestWeather, requestTime, false, requestType);
                }
                return errorType == 1 ? createErrorData(2) : createErrorData(1);
            }
            LogUtil.debug("WeatherTileProCtr", "Requesting new weather data");
            ListenableFuture weatherFuture = this.weatherProvider.requestWeather();
            weatherFuture.addListener(new WeatherProviderCallback(weatherFuture, this.weatherStore, this.permissionCheck.hasLocationPermission(), this.updateCallback), MoreExecutors.directExecutor());
            // While the fetch runs, an available forecast hour is returned marked as cached.
            return hasForecast ? buildWeatherData(latestWeather, requestTime, true, requestType) : createErrorData(3);
        } else {
            LogUtil.debug("WeatherTileProCtr", "Location permission is not granted");
            return createErrorData(2);
        }
    }

    /**
     * A future timestamp gives a negative age and always passes. Example: now 12:00 and stored
     * 11:40 gives an age of 20 minutes, which passes the 30 minute limit.
     */
    private final boolean isWithinThreshold(long timestamp, long thresholdMillis) {
        return this.clock.getCreatedAt() - timestamp <= thresholdMillis;
    }

}
