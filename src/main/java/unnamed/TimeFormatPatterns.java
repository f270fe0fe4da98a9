package unnamed;

import android.text.format.DateFormat;

import java.util.Locale;

/** Locale-aware time patterns for watch faces that draw the time themselves. */
public final class TimeFormatPatterns {
    private TimeFormatPatterns() {
    }

    /** Hours and minutes in the locale's order; the 12-hour form carries the AM/PM marker "a". */
    public static String getBestTimePattern(boolean is24Hour, Locale locale) {
        return DateFormat.getBestDateTimePattern(locale, is24Hour ? "Hm" : "hma");
    }
}
