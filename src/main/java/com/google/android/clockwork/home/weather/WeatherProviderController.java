/*
 * Turns a stored weather state into complication data and pushes it to one complication.
 * updateWithWeatherData decides day or night from the location and current time. It asks the
 * resource supplier for the condition icon, temperature text and condition name, and asks the
 * intent supplier for the tap action. It then builds short- or long-text data through
 * getTextAndIconData before handing it to the complication manager. The collaborators are public
 * fields, so package code such as the weather callback can write to the store and request updates
 * through them. The two thresholds and isWithinThreshold support age checks against stored update
 * and error times.
 */
package com.google.android.clockwork.home.weather;

import android.app.PendingIntent;
import android.graphics.drawable.Icon;
import android.support.wearable.complications.ComplicationData;
import android.support.wearable.complications.ComplicationText;
import android.support.wearable.complications.ProviderUpdateRequester;
import android.support.wearable.preference.PreferenceIconHelper;
import android.support.wearable.complications.ComplicationManager;

import com.google.android.clockwork.calendar.CalendarFilter;
import com.google.android.libraries.clock.Clock;
import com.google.wireless.android.clockwork.nano.WeatherProtos$Location;
import com.google.wireless.android.clockwork.nano.WeatherProtos$WeatherState;

import java.util.concurrent.TimeUnit;

/** Controller class responds to events from {@link WeatherProviderService} and manages state. */
final class WeatherProviderController {

    /** Age below which existing weather data is considered current. */
    public static final long CURRENT_WEATHER_THRESHOLD_MS = TimeUnit.MINUTES.toMillis(30);

    /** Threshold after an error to trigger another server query. */
    public static final long ERROR_THRESHOLD_MS = TimeUnit.MINUTES.toMillis(5);

    public final WeatherClient weatherClient;

    /** Used to access SharedPreference files holding recent weather data in persistent storage. */
    public final WeatherStore weatherStore;

    public final WeatherProviderController$PermissionChecker permissionChecker;

    /** For requesting updates to data of all relevant complications. */
    public final ProviderUpdateRequester updateRequester;

    public final WeatherProviderController$PendingIntentSupplier intentSupplier;

    public final WeatherProviderController$ResourceSupplier resourceSupplier;

    public final Clock clock;
    private final DayNightChecker dayNightChecker;

    WeatherProviderController(
            WeatherClient weatherClient,
            WeatherStore weatherStore,
            WeatherProviderController$PermissionChecker permissionChecker,
            ProviderUpdateRequester updateRequester,
            WeatherProviderController$PendingIntentSupplier intentSupplier,
            WeatherProviderController$ResourceSupplier resourceSupplier,
            DayNightChecker dayNightChecker,
            Clock clock) {
        this.weatherClient = weatherClient;
        this.weatherStore = weatherStore;
        this.permissionChecker = permissionChecker;
        this.updateRequester = updateRequester;
        this.intentSupplier = intentSupplier;
        this.resourceSupplier = resourceSupplier;
        this.dayNightChecker = dayNightChecker;
        this.clock = clock;
    }

    /** Builds the complication data for the given weather state and pushes it to the complication. */
    final void updateWithWeatherData(
            int complicationId,
            int type,
            ComplicationManager resourcesUtil,
            WeatherProtos$WeatherState weather,
            WeatherProtos$Location location) {
        CalendarFilter.logDOrNotUser("WeatherController", "weather state = %s", weather);

        // Night is judged from the weather's location at the current system time, and it only
        // changes which icon the clear and partly cloudy codes get.
        boolean isNight = dayNightChecker.isNight(location, System.currentTimeMillis());

        ComplicationData data;
        // Only short- and long-text complications get weather; any other type is logged and gets a
        // no-data result, so the complication still receives data.
        switch (type) {
            case ComplicationData.TYPE_SHORT_TEXT:
                {
                    int conditionId = weather.conditionType;
                    String temp = resourceSupplier.getTemperatureWithUnits(weather.tempF);
                    Icon icon = resourceSupplier.getWeatherConditionIcon(conditionId, isNight);
                    PendingIntent tapAction = intentSupplier.getWeatherActivityIntent();
                    String conditionString = resourceSupplier.getWeatherConditionString(conditionId);

                    // Short text shows the temperature, and the condition name becomes the icon's
                    // content description rather than visible text.
                    data =
                        getTextAndIconData(type, icon, temp, tapAction, conditionString).build();
                    break;
                }
            case ComplicationData.TYPE_LONG_TEXT:
                {
                    int conditionId = weather.conditionType;
                    String conditionString = resourceSupplier.getWeatherConditionString(conditionId);
                    String temp = resourceSupplier.getTemperatureWithUnits(weather.tempF);
                    Icon icon = resourceSupplier.getWeatherConditionIcon(conditionId, isNight);
                    PendingIntent tapAction = intentSupplier.getWeatherActivityIntent();

                    // Long text swaps roles: the condition name is the main text and the
                    // temperature becomes the long title. The icon gets no content description
                    // because the four-argument overload passes null.
                    data =
                        getTextAndIconData(type, icon, conditionString, tapAction)
                                .setLongTitle(ComplicationText.plainText(temp))
                            .build();
                    break;
                }
            default:
                CalendarFilter.logW("WeatherController", "Unexpected complication type " + type);
                data =
                    new PreferenceIconHelper(ComplicationData.TYPE_NO_DATA).build();
        }

        // Runs for every type, including the no-data fallback.
        resourcesUtil.updateComplicationData(complicationId, data);
    }

    /**
     * True when the time elapsed since updateTime is at most threshold; for example, an update 29
     * minutes ago passes CURRENT_WEATHER_THRESHOLD_MS of 30 minutes. A future updateTime gives a
     * negative difference and also passes, while 0 or -1 fails any threshold shorter than the
     * current epoch time.
     */
    static boolean isWithinThreshold(long updateTime, long threshold) {
        return System.currentTimeMillis() - updateTime <= threshold;
    }

    static PreferenceIconHelper getTextAndIconData(
            int type, Icon icon, String text, PendingIntent tapAction) {
        // Overload that sets no image content description.
        return getTextAndIconData(type, icon, text, tapAction, null);
    }

    /**
     * Returns the builder unbuilt, so callers can add fields such as a long title before build().
     * Other types give a bare no-data builder and ignore the remaining arguments.
     */
    private static PreferenceIconHelper getTextAndIconData(
            int type, Icon icon, String text, PendingIntent tapAction, String iconDescription) {
        switch (type) {
            case ComplicationData.TYPE_SHORT_TEXT:
                return new PreferenceIconHelper(type)
                        .setIcon(icon)
                        .setImageContentDescription(
                                iconDescription == null ? null : ComplicationText.plainText(
                                        iconDescription))
                        .setShortText(ComplicationText.plainText(text))
                        .setTapAction(tapAction);
            case ComplicationData.TYPE_LONG_TEXT:
                return new PreferenceIconHelper(type)
                        .setIcon(icon)
                        .setImageContentDescription(
                                iconDescription == null ? null : ComplicationText.plainText(
                                        iconDescription))
                        .setLongText(ComplicationText.plainText(text))
                        .setTapAction(tapAction);
            default:
                return new PreferenceIconHelper(ComplicationData.TYPE_NO_DATA);
        }
    }
}
