/*
 * Weather helpers: iconDataFor maps a condition and day flag to an icon and description,
 * formatTemperature turns a Fahrenheit value into a whole-number string in the chosen unit, and
 * launchWeather starts the first weather intent the launcher can handle. WEATHER_INTENTS fixes
 * that search order.
 */
package unnamed;

import android.content.Intent;
import android.content.res.Resources;
import com.google.common.collect.ImmutableList;

public final class WeatherUtils {
    /**
     * Each intent names an explicit package and class, so it targets exactly that one component.
     */
    static final Intent WEATHER_ACTIVITY =
            new Intent()
                    .setClassName(
                            "com.google.android.googlequicksearchbox",
                            "com.google.android.apps.gsa.binaries.clockwork.weather.WeatherActivity");
    static final Intent WEATHER_ACTIVITY_2 =
            new Intent()
                    .setClassName(
                            "com.google.android.googlequicksearchbox",
                            "com.google.android.apps.gsa.binaries.clockwork.weather.WeatherActivity2");
    static final Intent WEAR_WEATHER_ACTIVITY =
            new Intent()
                    .setClassName(
                            "com.google.android.wearable.app",
                            "com.google.android.clockwork.home.weather.WeatherActivity");
    /**
     * The list order is the launch priority: WEAR_WEATHER_ACTIVITY first, then WEATHER_ACTIVITY_2,
     * then WEATHER_ACTIVITY.
     */
    public static final ImmutableList WEATHER_INTENTS =
            ImmutableList.of(WEAR_WEATHER_ACTIVITY, WEATHER_ACTIVITY_2, WEATHER_ACTIVITY);

    public static WeatherIconData iconDataFor(
            Resources resources, ConditionType condition, boolean isDaytime) {
        ConditionType unknownCondition = ConditionType.UNKNOWN_WEATHER_CONDITION;
        // The switch uses the enum's ordinal, so reordering ConditionType constants changes which
        // icon each condition gets; ordinal 0 and any ordinal above 15 fall to the default icon.
        switch (condition.ordinal()) {
            case 1:
                // Conditions 1 and 14 pick a day or night icon by isDaytime but keep one
                // description; the pairs 3 and 13, 6 and 12, and 7 and 11 each share an icon and
                // description.
                return isDaytime
                        ? WeatherIconData.create(
                        2131231015, resources.getString(2132017397))
                        : WeatherIconData.create(
                                2131231028, resources.getString(2132017397));
            case 2:
                return WeatherIconData.create(
                        2131231016, resources.getString(2132017398));
            case 3:
            case 13:
                return WeatherIconData.create(
                        2131231018, resources.getString(2132017399));
            case 4:
                return WeatherIconData.create(
                        2131231019, resources.getString(2132017400));
            case 5:
                return WeatherIconData.create(
                        2131231020, resources.getString(2132017401));
            case 6:
            case 12:
                return WeatherIconData.create(
                        2131231024, resources.getString(2132017403));
            case 7:
            case 11:
                return WeatherIconData.create(
                        2131231026, resources.getString(2132017405));
            case 8:
                return WeatherIconData.create(
                        2131231028, resources.getString(2132017406));
            case 9:
                return WeatherIconData.create(
                        2131231027, resources.getString(2132017409));
            case 10:
                return WeatherIconData.create(
                        2131231025, resources.getString(2132017404));
            case 14:
                return isDaytime
                        ? WeatherIconData.create(
                        2131231023, resources.getString(2132017402))
                        : WeatherIconData.create(
                                2131231022, resources.getString(2132017402));
            case 15:
                return WeatherIconData.create(
                        2131231029, resources.getString(2132017411));

            default:
                return WeatherIconData.create(
                        2131231021, resources.getString(2132017410));
        }
    }

    public static String formatTemperature(
            Resources resources, double fahrenheit, boolean isMetric) {
        if (isMetric) {
            // Converts with (F - 32) / 1.8 and the int cast truncates toward zero: 50°F gives 10,
            // 33°F gives 0.55 and so 0, and 20°F gives -6.67 and so -6, not -7.
            double celsius = (fahrenheit + -32.0) / 1.8;
            return resources.getString(2132017407, (int) celsius);
        } else {
            // The Fahrenheit value is truncated the same way, e.g. 72.9 shows as 72.
            return resources.getString(2132017408, (int) fahrenheit);
        }
    }

    public static void launchWeather(JoviIntentLauncher intentLauncher) {
        // Intents are tried in list order; break stops after the first one started, and if none
        // can be handled nothing is launched.
        for (Object entry : WeatherUtils.WEATHER_INTENTS) {
            Intent weatherIntent = (Intent) entry;
            if (intentLauncher.canHandle(weatherIntent)) {
                intentLauncher.startService(weatherIntent);
                break;
            }
        }
    }
}
