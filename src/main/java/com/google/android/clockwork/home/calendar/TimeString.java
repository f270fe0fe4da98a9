package com.google.android.clockwork.home.calendar;

import com.google.common.base.Preconditions;

/**
 * A time string with details to be formatted.
 */
final class TimeString {
    public final String string;
    public final boolean highlighted;
    public final boolean bold;

    /**
     * The string must not be null. Through these factories highlighted and bold are never both
     * true, so only three styles exist.
     */
    private TimeString(String string, boolean highlighted, boolean bold) {
        this.string = (String) Preconditions.checkNotNull(string);
        this.highlighted = highlighted;
        this.bold = bold;
    }

    /**
     * Makes a normal time string.
     */
    static TimeString normal(String string) {
        return new TimeString(string, false, false);
    }

    /**
     * Makes a highlighted time string.
     */
    static TimeString highlighted(String string) {
        return new TimeString(string, true, false);
    }

    /**
     * Makes a bold time string.
     */
    static TimeString bold(String string) {
        return new TimeString(string, false, true);
    }
}
