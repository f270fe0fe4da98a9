package unnamed;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;
import android.content.SharedPreferences;
import android.text.TextUtils;
import java.util.concurrent.TimeUnit;

/**
 * Members of WeatherTileController that nothing calls and whose types are declared nowhere (split from it).
 * Out of the build.
 */
public final class WeatherTileControllerOrphans {
    private final ElapsedTimes clock;
    public final HomeUpdateNotifController formatter;
    private final WeatherTilePermissionCheck permissionCheck;
    private final WeatherClientImpl weatherProvider;
    private final WatchFaceSupport weatherStore;
    private final HomeHelper updateCallback;
    private final TileWrapper unitsHelper;

    /**
     * Builds the tile result for the hour at the given time. It falls back to current conditions
     * and then to the default instance.
     */
    private final WeatherTileResult buildWeatherData(ClockworkWeather weatherData, long time, boolean isCached, int requestType) {
        ForecastHour forecastHour;
        ForecastContainer forecastContainer;
        String leastTemp;
        String mostTemp;
        String mostTempLabel;
        String leastTempHint;
        ComplicationStyle location = weatherData.location;
        WeatherForecast weatherForecast2 = weatherData.weather;
        ForecastSeries forecastSeries;
        if ((weatherForecast2.presenceBits & 2) != 0) {
            forecastSeries = (weatherForecast2.forecast == null ? ForecastContainer.DEFAULT_INSTANCE : weatherForecast2.forecast).hourlySeries;
            if (forecastSeries == null) {
                forecastSeries = ForecastSeries.DEFAULT_INSTANCE;
            }
        } else {
            forecastSeries = null;
        }
        forecastHour = CompanionUtil.getHourlyForecast(forecastSeries, time);
        if (forecastHour == null) {
            forecastHour = weatherForecast2.current;
            if (forecastHour == null) {
                forecastHour = ForecastHour.DEFAULT_INSTANCE;
            }
            if (forecastHour == null) {
                return createErrorData(1);
            }
        }
        // Request type 1 needs only the temperature. Math.round gives 22 for 21.5 and -2 for -2.5,
        // and the badge, count text and label all come from that one int.
        if (requestType == 1) {
            int tempBucket = Math.round(forecastHour.temperature);
            return new WeatherTileResult(null, new TaggedLogger2(HomeUpdateNotifController.capBadgeCount(tempBucket), HomeUpdateNotifController.formatCount(tempBucket), this.formatter.formatIndexLabel(tempBucket)), 0, isCached);
        }
        forecastContainer = weatherForecast2.forecast == null ? ForecastContainer.DEFAULT_INSTANCE : weatherForecast2.forecast;
        // Only the first daily entry is used. With no daily entries, all four high and low strings
        // are empty.
        if (forecastContainer.dailyDetails.size() != 0) {
            ForecastDetail aggregate = (ForecastDetail) (weatherForecast2.forecast == null ? ForecastContainer.DEFAULT_INSTANCE : weatherForecast2.forecast).dailyDetails.get(0);
            leastTemp = this.formatter.formatTemperatureOptionalUnit(aggregate.maxTemperature, true);
            mostTemp = this.formatter.formatTemperatureOptionalUnit(aggregate.minTemperature, true);
            mostTempLabel = this.formatter.formatTemperatureLabel(aggregate.maxTemperature);
            leastTempHint = this.formatter.formatTemperatureHint(aggregate.minTemperature);
        } else {
            leastTemp = "";
            mostTemp = "";
            mostTempLabel = "";
            leastTempHint = "";
        }
        // The note texts are read but not used.
        if (weatherForecast2.notes.size() > 0) {
            String firstNote = ((ForecastNote) weatherForecast2.notes.get(0)).text;
            for (int i = 1; i < weatherForecast2.notes.size(); i++) {
                String note = ((ForecastNote) weatherForecast2.notes.get(i)).text;
            }
        }
        WeatherAlert weatherAlert = weatherForecast2.alert;
        if (weatherAlert == null) {
            weatherAlert = WeatherAlert.DEFAULT_INSTANCE;
        }
        String alertTitle = (weatherAlert.presenceBits & 1) != 0 ? weatherAlert.title : "";
        // The alert counts as active only when its title is non-empty, its title and summary equal
        // the stored ones, and the stored alert time is at most 24 hours old.
        boolean hasAlert = !TextUtils.isEmpty(alertTitle) && alertTitle.equals(((SharedPreferences) this.weatherStore.secondaryDependency).getString("alert_title", "")) && weatherAlert.summary.equals(((SharedPreferences) this.weatherStore.secondaryDependency).getString("alert_summary", "")) && isWithinThreshold(((SharedPreferences) this.weatherStore.secondaryDependency).getLong("alert_time", 0), ALERT_MAX_AGE_MS);
        int condition = ActionSink.resolveCondition(forecastHour.condition);
        // Condition 0 becomes 1, so the label, color and icon lookups never get bucket 0.
        if (condition == 0) {
            condition = 1;
        }
        boolean eventActive = this.unitsHelper.isEventActiveAt(location, time);
        WeatherTileData weatherTileData = new WeatherTileData(this.formatter.formatTemperatureOptionalUnit(forecastHour.temperatureValue, false), this.formatter.getBucketLabel(condition), this.formatter.getCardColor(condition, eventActive), HomeUpdateNotifController.getOutlineIconResId(condition, eventActive), weatherData.locationName, leastTemp, mostTemp, mostTempLabel, leastTempHint, alertTitle, hasAlert);
        return new WeatherTileResult(weatherTileData, null, 0, isCached);
    }

    /**
     * Only code 3 is marked cached, because only that code is returned while a fetch is pending.
     */
    private static final WeatherTileResult createErrorData(int errorCode) {
        return new WeatherTileResult(null, null, errorCode, errorCode == 3);
    }
}
