/*
 * Exposes the clockwork automatic time and time zone modes as integers.
 */
package com.google.android.clockwork.settings;

public interface DateTimeConfig {
    int getClockworkAutoTimeMode();

    int getClockworkAutoTimeZoneMode();
}
