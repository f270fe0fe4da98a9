/*
 * Builds the data for a weather or UV tile from the shared weather store. getWeatherData chooses
 * between fresh current weather, an hourly forecast, a recent recorded error and a new request.
 * buildWeatherData turns stored weather into a WeatherTileResult, and errors come back as a result
 * that carries an error code. A started request reports through WeatherProviderCallback into the
 * same store, so the next call sees its data or its error.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import com.google.common.util.concurrent.MoreExecutors;

import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.concurrent.TimeUnit;

public final class WeatherTileController {
    private static final long ALERT_MAX_AGE_MS = TimeUnit.HOURS.toMillis(24);
    private static final long CURRENT_WEATHER_MAX_AGE_MS = TimeUnit.MINUTES.toMillis(30);
    private static final long ERROR_RETRY_MS = TimeUnit.MINUTES.toMillis(5);
    public static final int REFRESH_INTERVAL_MINUTES = 15;
    /** The condition the demo tile shows: clear skies. */
    public static final int DUMMY_CONDITION_CODE = 1;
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
     * Floors to the whole hour and then adds one, so an exact hour still moves forward: both
     * 5,400,000 ms and 3,600,000 ms give 7,200,000.
     */
    public static long roundUpToHour(long timeMillis) {
        return ((timeMillis / TimeUnit.HOURS.toMillis(1)) * TimeUnit.HOURS.toMillis(1)) + TimeUnit.HOURS.toMillis(1);
    }

    /**
     * Returns code 2 when permission is missing or the recent error has type 1, code 1 for any
     * other recent error without a forecast, and code 3 while a request runs with no forecast to
     * show. Fresh current weather and error-path forecasts are marked not cached; a forecast
     * returned while a request runs is marked cached.
     */
    public final WeatherTileResult getWeatherData(long requestTime, int requestType) {
        LogUtil.debug("WeatherTileProCtr", "getWeatherData");
        if (this.permissionCheck.hasLocationPermission()) {
            ClockworkWeather latestWeather = this.weatherStore.loadLatestWeather();
            // Bit 1 of presentFlags gates current conditions, and data saved within the last 30
            // minutes is returned without a new request.
            if (latestWeather != null && (latestWeather.weather.presentFlags & 1) != 0 && isWithinThreshold(latestWeather.timestamp, CURRENT_WEATHER_MAX_AGE_MS)) {
                LogUtil.debug("WeatherTileProCtr", "Last weather is within 'current weather' threshold");
                return buildWeatherData(latestWeather, requestTime, false, requestType);
            }
            boolean hasForecast = false;
            if (latestWeather != null && (latestWeather.weather.presentFlags & 2) != 0) {
                ForecastBundle forecastContainer = latestWeather.weather.forecastBundle;
                ForecastSeries forecastSeries = (forecastContainer == null ? ForecastBundle.DEFAULT_INSTANCE : forecastContainer).hourlySeries;
                // hasForecast only records whether an hourly entry exists for requestTime;
                // buildWeatherData picks the entry again.
                hasForecast = CompanionUtil.getHourlyForecast(forecastSeries == null ? ForecastSeries.DEFAULT_INSTANCE : forecastSeries, requestTime) != null;
            }
            long errorTime = this.weatherStore.getErrorTime();
            // A stored error counts only when its time is not -1, its type is not 0 and it is at
            // most 5 minutes old; inside that window no request is made.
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
            // The permission state is captured now so the callback can classify a location failure
            // by it, and the listener runs on the thread that completes the future.
            weatherFuture.addListener(new WeatherProviderCallback(weatherFuture, this.weatherStore, this.permissionCheck.hasLocationPermission(), this.updateCallback), MoreExecutors.directExecutor());
            return hasForecast ? buildWeatherData(latestWeather, requestTime, true, requestType) : createErrorData(3);
        } else {
            LogUtil.debug("WeatherTileProCtr", "Location permission is not granted");
            return createErrorData(2);
        }
    }

    private final boolean isWithinThreshold(long timestamp, long thresholdMillis) {
        // For example, with the clock at 10,000,000 ms and a timestamp of 8,500,000 the age is
        // 1,500,000, which is within a 30-minute window of 1,800,000.
        return this.clock.getCreatedAt() - timestamp <= thresholdMillis;
    }


    /**
     * Picks the hour to show: the hourly entry for time when the forecast bit is set, otherwise
     * currentHour, otherwise the default instance. requestType 1 returns only UV index data built
     * from that hour's rounded temperature. Any other type returns a full tile with temperatures,
     * condition, icon, colour, city and alert state.
     */
    private final WeatherTileResult buildWeatherData(ClockworkWeather weatherData, long time, boolean isCached, int requestType) {
        ForecastHour forecastHour;
        ForecastBundle forecastContainer;
        String leastTemp;
        String mostTemp;
        String mostTempLabel;
        String leastTempHint;
        ComplicationStyle location = weatherData.location;
        WeatherInfo weatherForecast2 = weatherData.weather;
        ForecastSeries forecastSeries;
        if ((weatherForecast2.presentFlags & 2) != 0) {
            forecastSeries = (weatherForecast2.forecastBundle == null ? ForecastBundle.DEFAULT_INSTANCE : weatherForecast2.forecastBundle).hourlySeries;
            if (forecastSeries == null) {
                forecastSeries = ForecastSeries.DEFAULT_INSTANCE;
            }
        } else {
            // Without the forecast bit, null is passed to the hourly lookup.
            forecastSeries = null;
        }
        forecastHour = CompanionUtil.getHourlyForecast(forecastSeries, time);
        if (forecastHour == null) {
            forecastHour = weatherForecast2.currentHour;
            if (forecastHour == null) {
                forecastHour = ForecastHour.DEFAULT_INSTANCE;
            }
            if (forecastHour == null) {
                return createErrorData(1);
            }
        }
        if (requestType == 1) {
            // Math.round on the float rounds ties upward, so 7.5 gives 8, and the same value feeds
            // the count, its text and its label.
            int tempBucket = Math.round(forecastHour.temperature);
            return new WeatherTileResult(null, new UvIndexData(HomeUpdateNotifController.capCount(tempBucket), HomeUpdateNotifController.formatCappedCount(tempBucket), this.formatter.getBucketLabel(tempBucket)), 0, isCached);
        }
        forecastContainer = weatherForecast2.forecastBundle == null ? ForecastBundle.DEFAULT_INSTANCE : weatherForecast2.forecastBundle;
        // Only the first daily entry is used: its high fills the high-temperature slot and its low
        // fills the low slot, each with a description. With no daily entries, all four are empty
        // strings.
        if (forecastContainer.dailyEntries.size() != 0) {
            DailyEntry aggregate = (DailyEntry) (weatherForecast2.forecastBundle == null ? ForecastBundle.DEFAULT_INSTANCE : weatherForecast2.forecastBundle).dailyEntries.get(0);
            leastTemp = this.formatter.formatTemperature(aggregate.highTemp, true);
            mostTemp = this.formatter.formatTemperature(aggregate.lowTemp, true);
            mostTempLabel = this.formatter.describeHighTemperature(aggregate.highTemp);
            leastTempHint = this.formatter.describeLowTemperature(aggregate.lowTemp);
        } else {
            leastTemp = "";
            mostTemp = "";
            mostTempLabel = "";
            leastTempHint = "";
        }
        // The note texts are read but not used.
        if (weatherForecast2.labels.size() > 0) {
            String firstNote = ((LabelText) weatherForecast2.labels.get(0)).text;
            for (int i = 1; i < weatherForecast2.labels.size(); i++) {
                String note = ((LabelText) weatherForecast2.labels.get(i)).text;
            }
        }
        AlertRecord weatherAlert = weatherForecast2.alertRecord;
        if (weatherAlert == null) {
            weatherAlert = AlertRecord.DEFAULT_INSTANCE;
        }
        String alertTitle = weatherAlert.title;
        // The badge shows only when the title is non-empty, the title and summary equal the values
        // saved under alert_title and alert_summary, and alert_time is within 24 hours. A missing
        // alert_time reads as 0.
        boolean hasAlert = !TextUtils.isEmpty(alertTitle) && alertTitle.equals(((SharedPreferences) this.weatherStore.secondaryDependency).getString("alert_title", "")) && weatherAlert.summary.equals(((SharedPreferences) this.weatherStore.secondaryDependency).getString("alert_summary", "")) && isWithinThreshold(((SharedPreferences) this.weatherStore.secondaryDependency).getLong("alert_time", 0), ALERT_MAX_AGE_MS);
        int condition = WeatherConditionBuckets.mapConditionCode(forecastHour.conditionCode);
        // Bucket 0 is replaced by 1, so the label, icon and colour lookups always receive a
        // non-zero bucket.
        if (condition == 0) {
            condition = 1;
        }
        boolean eventActive = this.unitsHelper.isEventActiveAt(location, time);
        // The city name fills footerText, and the alert title is passed as alertText even when
        // hasAlert is false.
        WeatherTileData weatherTileData = new WeatherTileData(this.formatter.formatTemperature(forecastHour.temperature, false), this.formatter.getBucketLabel(condition), HomeUpdateNotifController.getOutlineIconResId(condition, eventActive), this.formatter.getCardColor(condition, eventActive), weatherData.cityName, leastTemp, mostTemp, mostTempLabel, leastTempHint, alertTitle, hasAlert);
        return new WeatherTileResult(weatherTileData, null, 0, isCached);
    }


    private static final WeatherTileResult createErrorData(int errorCode) {
        // The result carries no tile or UV data. Only code 3 is flagged as cached, and
        // getWeatherData returns code 3 only after it has started a request.
        return new WeatherTileResult(null, null, errorCode, errorCode == 3);
    }
}
