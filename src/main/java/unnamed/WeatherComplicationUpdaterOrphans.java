package unnamed;

import androidx.wear.complications.data.ComplicationText;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.drawable.Icon;
import android.os.RemoteException;
import java.util.concurrent.TimeUnit;

/**
 * Members of WeatherComplicationUpdater that nothing calls and whose types are declared nowhere (split from it).
 * Out of the build.
 */
public final class WeatherComplicationUpdaterOrphans {

    /**
     * Sends the response for one request. The order matters: permission first, then fresh current
     * weather, then an hourly forecast for now, then a recent error, and only then a new fetch.
     */
    public final void updateComplication(ComplicationType type, ComplicationCallback callback, int updateMode) {
        ComplicationData data;
        LogUtil.debug("WeatherController", "updateComplication");
        // Without the location permission, the tap opens the permission screen through
        // getPendingIntent rather than the weather screen.
        if (!this.permissionChecker.isAvailable()) {
            try {
                data = createComplication(type, Icon.createWithResource((Context) this.complicationTextProvider.requester, R.drawable.unknown_action_icon_background), this.complicationTextProvider.getDefaultLabel(), null, this.intentProvider.getPendingIntent());
                callback.onComplicationData(data);
            } catch (RemoteException e) {
                LogUtil.warnWithThrowable("WeatherController", e, "Failed to send complication data.");
            }
        } else {
            LogUtil.debug("WeatherController", "updateComplication permission check done");
            ClockworkWeather weatherData = this.weatherStore.loadLatestWeather();
            // Presence bit 1 marks current conditions, which are used only while the stored
            // timestamp is at most 30 minutes old. A missing current hour falls back to the
            // default instance.
            if (weatherData != null && (weatherData.weather.presenceBits & 1) != 0 && isWithinThreshold(weatherData.timestamp, CURRENT_WEATHER_MAX_AGE_MS)) {
                LogUtil.debug("WeatherController", "Last weather is within 'current weather' threshold");
                ForecastHour current = weatherData.weather.current;
                sendComplicationData(type, callback, current == null ? ForecastHour.DEFAULT_INSTANCE : current, weatherData.location, updateMode);
                return;
            }
            boolean weatherExists = false;
            if (weatherData != null) {
                WeatherForecast weatherForecast = weatherData.weather;
                // Presence bit 2 marks a forecast. A matching hour is sent at once, but the method
                // carries on so that a recorded error or a new fetch can still follow.
                if ((weatherForecast.presenceBits & 2) != 0) {
                    ForecastContainer forecastContainer = weatherForecast.forecast;
                    ForecastSeries forecastSeries = (forecastContainer == null ? ForecastContainer.DEFAULT_INSTANCE : forecastContainer).hourlySeries;
                    ForecastHour forecast_hour = CompanionUtil.getHourlyForecast(forecastSeries == null ? ForecastSeries.DEFAULT_INSTANCE : forecastSeries, this.clock.getCreatedAt());
                    if (forecast_hour != null) {
                        sendComplicationData(type, callback, forecast_hour, weatherData.location, updateMode);
                        weatherExists = true;
                    }
                }
            }
            long errorTime = this.weatherStore.getErrorTime();
            // -1 means no error is recorded. A recent error suppresses the fetch for 5 minutes,
            // and if a forecast hour was already sent, nothing more is sent.
            if (errorTime != -1 && isWithinThreshold(errorTime, ERROR_RETRY_MS)) {
                int errorType = this.weatherStore.getErrorType();
                LogUtil.debugFormat("WeatherController", "Error of type %s recorded at time: %d", Integer.valueOf(errorType), Long.valueOf(this.weatherStore.getErrorTime()));
                if (!weatherExists) {
                    // Error type 1 is recorded when a fetch failed without location permission, so
                    // it gets the location-unavailable icon. Every other type gets the
                    // request-failed icon.
                    if (errorType == 1) {
                        try {
                            callback.onComplicationData(createComplication(type, Icon.createWithResource((Context) this.complicationTextProvider.requester, R.drawable.location_unavailable_error_action_icon_background), this.complicationTextProvider.getDefaultLabel(), null, this.intentProvider.getFallbackPendingIntent()));
                        } catch (RemoteException e2) {
                            LogUtil.warnWithThrowable("WeatherController", e2, "Failed to send complication data.");
                        }
                        return;
                    }
                    try {
                        callback.onComplicationData(createComplication(type, Icon.createWithResource((Context) this.complicationTextProvider.requester, R.drawable.request_failed_action_icon_background), this.complicationTextProvider.getDefaultLabel(), null, this.intentProvider.getFallbackPendingIntent()));
                    } catch (RemoteException e2) {
                        LogUtil.warnWithThrowable("WeatherController", e2, "Failed to send complication data.");
                    }
                }
                return;
            }
            LogUtil.debug("WeatherController", "Requesting new weather data");
            ListenableFuture weatherFuture = this.weatherProvider.requestWeather();
            // The permission is read again here, so the callback records the error type that
            // matches the state at request time.
            weatherFuture.addListener(new WeatherProviderCallback(weatherFuture, this.weatherStore, this.permissionChecker.isAvailable(), this.callbackHandler), MoreExecutors.directExecutor());
            // If nothing has been sent yet, null data goes out while the fetch runs. A forecast
            // hour that was already sent is left in place.
            if (!weatherExists) {
                try {
                    callback.onComplicationData(null);
                } catch (RemoteException e3) {
                    LogUtil.warnWithThrowable("WeatherController", e3, "Failed to send complication data.");
                }
            }
        }
    }


    /**
     * Builds and sends one complication from a single forecast hour. Update mode 1 shows only the
     * rounded temperature with fixed icon 9, while any other mode picks the icon and label from
     * the condition. Ordinals other than 3 (and 4 outside mode 1) send empty data and log a
     * warning.
     */
    private final void sendComplicationData(ComplicationType complicationType, ComplicationCallback callback, ForecastHour weatherData, ComplicationStyle location, int updateMode) {
        ForecastHour forecastHour = weatherData;
        ComplicationData createComplication;
        if (updateMode == 1) {
            switch (complicationType.ordinal()) {
                case 3:
                    TilesBackendDataController tilesBackendDataController = this.complicationTextProvider;
                    // Math.round on the float temperature gives 22 for 21.5 and -2 for -2.5.
                    int i = Math.round(forecastHour.temperature);
                    TilesBackendDataController tilesBackendDataController2 = tilesBackendDataController;
                    String string = ((Context) tilesBackendDataController.requester).getString(R.string.temperature_format, Integer.valueOf(i));
                    String str = string;
                    createComplication = ActionUtils.newPendingIntentAction(RecyclerItemDecoration.toPlainTextComplication(str), ComplicationText.EMPTY, this.intentProvider.getFallbackPendingIntent(), null, null, ComplicationIcons.fromIcon(tilesBackendDataController2.getIcon(9, false), null));
                    break;
                default:
                    createComplication = new EmptyComplicationData();
                    LogUtil.warn("WeatherController", "Unexpected complication type ".concat(String.valueOf(complicationType)));
                    break;
            }
        } else {
            boolean eventActive = this.unitsHelper.isEventActiveAt(location, this.clock.getCreatedAt());
            int bucket;
            switch (complicationType.ordinal()) {
                case 3:
                    TilesBackendDataController tilesBackendDataController3 = this.complicationTextProvider;
                    int weatherBucket = ActionSink.resolveCondition(weatherData.condition);
                    // A resolved condition of 0 is replaced by 1, so the icon and label lookups
                    // always get a non-zero bucket.
                    Icon image = tilesBackendDataController3.getIcon(weatherBucket == 0 ? 1 : weatherBucket, eventActive);
                    String formatTemperature = this.complicationTextProvider.formatTemperature(forecastHour.temperatureValue);
                    String str2 = formatTemperature;
                    PendingIntent tapAction = this.intentProvider.getFallbackPendingIntent();
                    TilesBackendDataController tilesBackendDataController4 = this.complicationTextProvider;
                    bucket = ActionSink.resolveCondition(weatherData.condition);
                    String contentDescription = tilesBackendDataController4.getTileLabel(bucket != 0 ? bucket : 1);
                    createComplication = createComplicationData(complicationType, image, str2, null, tapAction, contentDescription);
                    break;
                case 4:
                    String plainText = this.complicationTextProvider.formatTemperature(forecastHour.temperatureValue);
                    TilesBackendDataController tilesBackendDataController5 = this.complicationTextProvider;
                    int weatherBucket2 = ActionSink.resolveCondition(weatherData.condition);
                    Icon image2 = tilesBackendDataController5.getIcon(weatherBucket2 == 0 ? 1 : weatherBucket2, eventActive);
                    TilesBackendDataController tilesBackendDataController6 = this.complicationTextProvider;
                    bucket = ActionSink.resolveCondition(weatherData.condition);
                    String contentDescription2 = tilesBackendDataController6.getTileLabel(bucket != 0 ? bucket : 1);
                    createComplication = createComplication(complicationType, image2, contentDescription2, RecyclerItemDecoration.toPlainTextComplication(plainText), this.intentProvider.getFallbackPendingIntent());
                    break;
                default:
                    createComplication = new EmptyComplicationData();
                    LogUtil.warn("WeatherController", "Unexpected complication type ".concat(String.valueOf(complicationType)));
                    break;
            }
        }
        // A RemoteException here is logged and swallowed, so the caller never learns that the send
        // failed.
        try {
            callback.onComplicationData(createComplication);
        } catch (RemoteException e) {
            LogUtil.warnWithThrowable("WeatherController", e, "Failed to send complication data.");
        }
    }
}
