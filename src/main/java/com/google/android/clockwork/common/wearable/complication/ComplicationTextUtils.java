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
}
