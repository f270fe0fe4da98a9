/*
 * Builds weather complication strings and icons from the given Context's resources. Temperatures
 * are shown in Fahrenheit or converted to Celsius, as CompanionUtil.useCelsius decides from the
 * settings, the locale and a HomeUpdateNotifController. Labels and icons are chosen by the
 * tileName number.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Icon;

import java.util.Locale;

/**
 * Texts and icons of the weather complications: the temperature in the unit the settings and
 * locale choose, the condition label and icon (split from the Kotlin TilesBackendDataController,
 * where it was the (Context, Locale, settings, time source) meaning).
 */
public final class WeatherComplicationTexts {
    /**
     * The fields hold other things than their names suggest: requester is the Context, context the
     * Locale, handler the settings, and store the controller built from the Context and time
     * source.
     */
    public final Object requester;
    final Object handler;
    final Object store;
    final Object context;

    public WeatherComplicationTexts(Context context, Locale locale, WatchFaceSupport settings, ElapsedTimes timeSource) {
        this.requester = context;
        this.context = locale;
        this.store = new HomeUpdateNotifController(context, timeSource);
        this.handler = settings;
    }

    public String formatTemperature(int temperatureF) {
        if (CompanionUtil.useCelsius((HomeUpdateNotifController) store, (WatchFaceSupport) handler, (Locale) context)) {
            // Input is Fahrenheit: 5*(F-32) is computed in int arithmetic, divided by 9.0 and
            // rounded, so 68 gives 180/9.0 = 20, 33 gives 0.56 rounded to 1, and -40 stays -40.
            return ((Context) requester).getString(2132017361, (int) Math.round(5 * (temperatureF - 32) / 9.0));
        } else {
            // Otherwise the Fahrenheit value is formatted unchanged.
            return ((Context) requester).getString(2132017619, temperatureF);
        }
    }

    public String getTileLabel(int tileName) {
        // The switch is on tileName - 1, so tileName 2 selects case 1 and 16 selects case 15; 1,
        // 17 and any other value fall to the default label.
        switch (tileName - 1) {
            case 1: return ((Context) requester).getString(2132018499);
            case 2: return ((Context) requester).getString(2132018500);
            case 3: return ((Context) requester).getString(2132018501);
            case 4: return ((Context) requester).getString(2132018505);
            case 5: return ((Context) requester).getString(2132018506);
            case 6: return ((Context) requester).getString(2132018513);
            case 7: return ((Context) requester).getString(2132018515);
            case 8: return ((Context) requester).getString(2132018517);
            case 9: return ((Context) requester).getString(2132018518);
            case 10: return ((Context) requester).getString(2132018514);
            case 11: return ((Context) requester).getString(2132018508);
            case 12: return ((Context) requester).getString(2132018507);
            case 13: return ((Context) requester).getString(2132018510);
            case 14: return ((Context) requester).getString(2132018512);
            case 15: return ((Context) requester).getString(2132018523);
            default: return ((Context) requester).getString(2132018520);
        }
    }

    public String getDefaultLabel() {
        return ((Context) requester).getString(2132017894);
    }

    public Icon getIcon(int tileName, boolean isNewName) {
        // This starting icon is kept by case 1 when isNewName is false and by case 8.
        int iconRes = 2131231459;
        // Also switched on tileName - 1. Cases 3 and 13, 6 and 12, and 7 and 11 share an icon,
        // case 14 picks one of two by isNewName, and values outside 2 to 16 get the default icon.
        switch (tileName - 1) {
            case 1: if (isNewName) iconRes = 2131231275; break;
            case 2: iconRes = 2131231279; break;
            case 3: case 13: iconRes = 2131231314; break;
            case 4: iconRes = 2131231316; break;
            case 5: iconRes = 2131231317; break;
            case 6: case 12: iconRes = 2131231450; break;
            case 7: case 11: iconRes = 2131231455; break;
            // Keeps the initial icon.
            case 8: break;
            case 9: iconRes = 2131231458; break;
            case 10: iconRes = 2131231454; break;
            case 14: iconRes = isNewName ? 2131231370 : 2131231369; break;
            case 15: iconRes = 2131231548; break;
            default: iconRes = 2131231361; break;
        }
        // The icon refers to a resource in the package of the requester Context.
        return Icon.createWithResource((Context) requester, iconRes);
    }
}
