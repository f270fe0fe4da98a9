package com.google.android.clockwork.common.wearable.complication;

import android.text.format.DateFormat;

import java.util.Locale;

/** Date and time patterns for the short text of complications, in the locale's own order. */
public final class ComplicationTextUtils {
    private ComplicationTextUtils() {
    }

    /**
     * Hours and minutes, on the 24-hour or the 12-hour clock, as the older world clock provider
     * builds its pattern.
     */
    public static String shortTextTimeFormat(boolean is24Hour, Locale locale) {
        return DateFormat.getBestDateTimePattern(locale, is24Hour ? "Hm" : "hm");
    }

    /** The abbreviated day of the week, e.g. "Tue". */
    public static String shortTextDayOfWeekFormat(Locale locale) {
        return DateFormat.getBestDateTimePattern(locale, "EEE");
    }

    /** The day of the month with the abbreviated month, e.g. "Apr 4" or "4 Apr". */
    public static String shortTextDayMonthFormat(Locale locale) {
        return DateFormat.getBestDateTimePattern(locale, "MMMd");
    }

    /**
     * The locale's pattern for the first skeleton, in order of preference, that the locale writes
     * as the field alone (pattern letters only, no added text such as a suffix); fallback when none
     * does.
     */
    public static String bestShortTextDateFormat(String[] skeletons, String fallback, Locale locale) {
        for (String skeleton : skeletons) {
            String pattern = DateFormat.getBestDateTimePattern(locale, skeleton);
            boolean lettersOnly = !pattern.isEmpty();
            for (int i = 0; i < pattern.length(); i++) {
                char c = pattern.charAt(i);
                if (!((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z'))) {
                    lettersOnly = false;
                    break;
                }
            }
            if (lettersOnly) {
                return pattern;
            }
        }
        return fallback;
    }
}
