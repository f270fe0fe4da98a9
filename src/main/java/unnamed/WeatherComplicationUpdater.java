/*
 * Produces a weather complication for one provider request. updateComplication weighs permission,
 * the age of stored weather, the hourly forecast and any recent recorded error, and on every path
 * hands the listener exactly one value: a permission prompt, current or hourly weather, an error
 * icon, or null. When nothing fresh is stored and no error is recent, it also starts a weather
 * request whose WeatherProviderCallback writes the outcome to the store that later calls read.
 * sendComplicationData and createComplicationData turn a ForecastHour into ComplicationData by the
 * type's ordinal.
 */
package unnamed;

import androidx.wear.complications.ComplicationProviderService;
import androidx.wear.complications.data.ComplicationData;
import androidx.wear.complications.data.ComplicationText;
import androidx.wear.complications.data.ComplicationType;
import androidx.wear.complications.data.EmptyComplicationData;
import androidx.wear.complications.data.MonochromaticImage;
import com.google.common.util.concurrent.ListenableFuture;

import com.google.common.util.concurrent.MoreExecutors;

import android.app.PendingIntent;
import android.content.Context;
import android.graphics.drawable.Icon;
import android.os.RemoteException;

import java.util.concurrent.TimeUnit;

public final class WeatherComplicationUpdater {
    /**
     * Stored weather younger than this (30 min = 1,800,000 ms) counts as current and is shown
     * without a new request.
     */
    static final long CURRENT_WEATHER_MAX_AGE_MS = TimeUnit.MINUTES.toMillis(30);
    /**
     * A recorded error younger than this (5 min = 300,000 ms) blocks a new request, so failures
     * are not retried on every update.
     */
    private static final long ERROR_RETRY_MS = TimeUnit.MINUTES.toMillis(5);
    private final AvailabilityChecker permissionChecker;
    private final HomeHelper callbackHandler;
    private final ElapsedTimes clock;
    private final WeatherComplicationTexts complicationTextProvider;
    private final LocationPendingIntents intentProvider;
    private final TileWrapper unitsHelper;
    private final WeatherClientImpl weatherProvider;
    private final WatchFaceSupport weatherStore;

    public WeatherComplicationUpdater(WeatherClientImpl weatherProvider, WatchFaceSupport weatherStore, AvailabilityChecker permissionChecker, HomeHelper callbackHandler, LocationPendingIntents intentProvider, WeatherComplicationTexts complicationTextProvider, TileWrapper unitsHelper, ElapsedTimes clock) {
        this.weatherProvider = weatherProvider;
        this.weatherStore = weatherStore;
        NullChecks.checkNotNull(permissionChecker);
        this.permissionChecker = permissionChecker;
        this.callbackHandler = callbackHandler;
        NullChecks.checkNotNull(intentProvider);
        this.intentProvider = intentProvider;
        this.complicationTextProvider = complicationTextProvider;
        this.unitsHelper = unitsHelper;
        this.clock = clock;
    }

    /**
     * Builds and sends one complication from a single forecast hour. updateMode 1 yields a rounded
     * temperature with a fixed icon and no condition lookup. Any other mode uses the condition's
     * icon and label and the location's event state. Only ordinals 3 and 4 produce content; any
     * other type sends EmptyComplicationData and logs a warning.
     */
    private final void sendComplicationData(ComplicationType complicationType, ComplicationProviderService.ComplicationRequestListener callback, ForecastHour weatherData, ComplicationStyle location, int updateMode) {
        ForecastHour forecastHour = weatherData;
        ComplicationData createComplication;
        if (updateMode == 1) {
            switch (complicationType.ordinal()) {
                case 3:
                    WeatherComplicationTexts tilesBackendDataController = this.complicationTextProvider;
                    // Math.round on the float temperature rounds ties upward, so 21.5 becomes 22
                    // and -2.5 becomes -2.
                    int i = Math.round(forecastHour.temperature);
                    WeatherComplicationTexts tilesBackendDataController2 = tilesBackendDataController;
                    String string = ((Context) tilesBackendDataController.requester).getString(R.string.temperature_format, Integer.valueOf(i));
                    String str = string;
                    // Icon code 9 with the event flag off is fixed in this mode, unlike the
                    // bucket-driven icons below.
                    createComplication = ComplicationActions.newPendingIntentAction(RecyclerItemDecoration.toPlainTextComplication(str), ComplicationText.EMPTY, this.intentProvider.getFallbackPendingIntent(), null, null, new MonochromaticImage.Builder(tilesBackendDataController2.getIcon(9, false)).build());
                    break;
                default:
                    createComplication = new EmptyComplicationData();
                    LogUtil.warn("WeatherController", "Unexpected complication type ".concat(String.valueOf(complicationType)));
                    break;
            }
        } else {
            // Evaluated at the clock's time, not at the forecast hour's time, and shared by both
            // branches below.
            boolean eventActive = this.unitsHelper.isEventActiveAt(location, this.clock.getCreatedAt());
            int bucket;
            switch (complicationType.ordinal()) {
                case 3:
                    WeatherComplicationTexts tilesBackendDataController3 = this.complicationTextProvider;
                    int weatherBucket = WeatherConditionBuckets.mapConditionCode(weatherData.conditionCode);
                    // A condition bucket of 0 is replaced by 1 before the icon and label lookups,
                    // so neither lookup receives 0.
                    Icon image = tilesBackendDataController3.getIcon(weatherBucket == 0 ? 1 : weatherBucket, eventActive);
                    String formatTemperature = this.complicationTextProvider.formatTemperature(forecastHour.temperature);
                    String str2 = formatTemperature;
                    PendingIntent tapAction = this.intentProvider.getFallbackPendingIntent();
                    WeatherComplicationTexts tilesBackendDataController4 = this.complicationTextProvider;
                    bucket = WeatherConditionBuckets.mapConditionCode(weatherData.conditionCode);
                    String contentDescription = tilesBackendDataController4.getTileLabel(bucket != 0 ? bucket : 1);
                    // The temperature is the main text and the condition label fills the label
                    // slot.
                    createComplication = createComplicationData(complicationType, image, str2, null, tapAction, contentDescription);
                    break;
                case 4:
                    String plainText = this.complicationTextProvider.formatTemperature(forecastHour.temperature);
                    WeatherComplicationTexts tilesBackendDataController5 = this.complicationTextProvider;
                    int weatherBucket2 = WeatherConditionBuckets.mapConditionCode(weatherData.conditionCode);
                    Icon image2 = tilesBackendDataController5.getIcon(weatherBucket2 == 0 ? 1 : weatherBucket2, eventActive);
                    WeatherComplicationTexts tilesBackendDataController6 = this.complicationTextProvider;
                    bucket = WeatherConditionBuckets.mapConditionCode(weatherData.conditionCode);
                    String contentDescription2 = tilesBackendDataController6.getTileLabel(bucket != 0 ? bucket : 1);
                    // Here the roles swap: the condition label is the main text, the temperature
                    // is passed as the content description, and no label is set.
                    createComplication = createComplication(complicationType, image2, contentDescription2, RecyclerItemDecoration.toPlainTextComplication(plainText), this.intentProvider.getFallbackPendingIntent());
                    break;
                default:
                    createComplication = new EmptyComplicationData();
                    LogUtil.warn("WeatherController", "Unexpected complication type ".concat(String.valueOf(complicationType)));
                    break;
            }
        }
        try {
            // A RemoteException from the listener is logged and swallowed, and the caller is not
            // told that the data was lost.
            callback.onComplicationData(createComplication);
        } catch (RemoteException e) {
            LogUtil.warnWithThrowable("WeatherController", e, "Failed to send complication data.");
        }
    }

    /**
     * Maps the type ordinal to an action-style complication. Ordinal 3 builds a pending-intent
     * action without a content description, and ordinal 4 builds one through newPayAction, which
     * does carry it. A null label becomes ComplicationText.EMPTY, and any other ordinal yields
     * EmptyComplicationData.
     */
    private static final ComplicationData createComplicationData(ComplicationType type, Icon image, String str, ComplicationText contentDescription, PendingIntent tapAction, String label) {
        ComplicationData data;
        switch (type.ordinal()) {
            case 3:
                data = ComplicationActions.newPendingIntentAction(RecyclerItemDecoration.toPlainTextComplication(str), label == null ? ComplicationText.EMPTY : RecyclerItemDecoration.toPlainTextComplication(label), tapAction, null, null, new MonochromaticImage.Builder(image).build());
                break;
            case 4:
                data = PlatformCompat.newPayAction(RecyclerItemDecoration.toPlainTextComplication(str), label == null ? ComplicationText.EMPTY : RecyclerItemDecoration.toPlainTextComplication(label), tapAction, null, contentDescription, new MonochromaticImage.Builder(image).build(), null);
                break;
            default:
                data = new EmptyComplicationData();
                break;
        }
        return data;
    }

    /**
     * The order of checks matters: permission, then fresh current weather, then an hourly forecast
     * for now, then a recent error, then a new request. Each stage either sends and returns or
     * falls through, and weatherExists records that a forecast was already sent so that later
     * stages send nothing more.
     */
    public final void updateComplication(ComplicationType type, ComplicationProviderService.ComplicationRequestListener callback, int updateMode) {
        ComplicationData data;
        LogUtil.debug("WeatherController", "updateComplication");
        if (!this.permissionChecker.isAvailable()) {
            try {
                // Without permission, the tap opens the permission flow through getPendingIntent;
                // every other prompt below uses the fallback intent.
                data = createComplication(type, Icon.createWithResource((Context) this.complicationTextProvider.requester, R.drawable.unknown_action_icon_background), this.complicationTextProvider.getDefaultLabel(), null, this.intentProvider.getPendingIntent());
                callback.onComplicationData(data);
            } catch (RemoteException e) {
                LogUtil.warnWithThrowable("WeatherController", e, "Failed to send complication data.");
            }
        } else {
            LogUtil.debug("WeatherController", "updateComplication permission check done");
            ClockworkWeather weatherData = this.weatherStore.loadLatestWeather();
            // Bit 1 of presentFlags gates the use of currentHour. For example, weather saved at
            // 1,000,000 ms with the clock at 2,500,000 ms is 1,500,000 ms old, which is inside 30
            // minutes, so it is sent as current.
            if (weatherData != null && (weatherData.weather.presentFlags & 1) != 0 && isWithinThreshold(weatherData.timestamp, CURRENT_WEATHER_MAX_AGE_MS)) {
                LogUtil.debug("WeatherController", "Last weather is within 'current weather' threshold");
                ForecastHour current = weatherData.weather.currentHour;
                sendComplicationData(type, callback, current == null ? ForecastHour.DEFAULT_INSTANCE : current, weatherData.location, updateMode);
                return;
            }
            boolean weatherExists = false;
            if (weatherData != null) {
                WeatherInfo weatherForecast = weatherData.weather;
                // Bit 2 of presentFlags gates the forecast bundle. A missing bundle or series is
                // replaced by its default instance before the hourly lookup.
                if ((weatherForecast.presentFlags & 2) != 0) {
                    ForecastBundle forecastContainer = weatherForecast.forecastBundle;
                    ForecastSeries forecastSeries = (forecastContainer == null ? ForecastBundle.DEFAULT_INSTANCE : forecastContainer).hourlySeries;
                    ForecastHour forecast_hour = CompanionUtil.getHourlyForecast(forecastSeries == null ? ForecastSeries.DEFAULT_INSTANCE : forecastSeries, this.clock.getCreatedAt());
                    if (forecast_hour != null) {
                        sendComplicationData(type, callback, forecast_hour, weatherData.location, updateMode);
                        // There is no return here: the forecast has been sent, but control goes on
                        // so that a new request can still start below.
                        weatherExists = true;
                    }
                }
            }
            long errorTime = this.weatherStore.getErrorTime();
            // An error time of -1 is treated as no recorded error. Within 5 minutes of an error no
            // request is made, even when a forecast was already sent.
            if (errorTime != -1 && isWithinThreshold(errorTime, ERROR_RETRY_MS)) {
                int errorType = this.weatherStore.getErrorType();
                LogUtil.debugFormat("WeatherController", "Error of type %s recorded at time: %d", Integer.valueOf(errorType), Long.valueOf(this.weatherStore.getErrorTime()));
                if (!weatherExists) {
                    // Type 1 shows the location-unavailable icon, and every other type shows the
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
            // The listener runs on a direct executor, so it runs on whichever thread completes the
            // future, or at once here if the future is already done.
            ListenableFuture weatherFuture = this.weatherProvider.requestWeather();
            // Permission is read again at this point and captured, so the callback classifies a
            // location failure by the state at request time.
            weatherFuture.addListener(new WeatherProviderCallback(weatherFuture, this.weatherStore, this.permissionChecker.isAvailable(), this.callbackHandler), MoreExecutors.directExecutor());
            if (!weatherExists) {
                try {
                    // With nothing shown yet, null is sent while the request is in flight.
                    callback.onComplicationData(null);
                } catch (RemoteException e3) {
                    LogUtil.warnWithThrowable("WeatherController", e3, "Failed to send complication data.");
                }
            }
        }
    }

    private final boolean isWithinThreshold(long timestamp, long thresholdMillis) {
        // Age is the clock time minus the timestamp. A timestamp later than the clock gives a
        // negative age, which always counts as within the threshold.
        return this.clock.getCreatedAt() - timestamp <= thresholdMillis;
    }

    /**
     * Shorthand for createComplicationData with no label, so the label slot becomes
     * ComplicationText.EMPTY.
     */
    private static final ComplicationData createComplication(ComplicationType type, Icon image, String text, ComplicationText contentDescription, PendingIntent tapAction) {
        return createComplicationData(type, image, text, contentDescription, tapAction, null);
    }
}
