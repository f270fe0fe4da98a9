/*
 * Protobuf-lite enum of automatic sync schedules, each carrying its wire number.
 */
package com.google.android.clockwork.api;

import com.google.protobuf.Internal;

public enum DataApi$AutoSyncSchedule implements Internal.EnumLite {
    SCHEDULE_UNKNOWN(0),
    SCHEDULE_NONE(1),
    SCHEDULE_DAILY_ON_CHARGER(2);
    
    @Override
    public final int getNumber() {
        return this.value;
    }

    private DataApi$AutoSyncSchedule(int i) {
        this.value = i;
    }

    @Override
    public final String toString() {
        // toString gives the number, so SCHEDULE_DAILY_ON_CHARGER prints "2", not its name.
        return Integer.toString(this.value);
    }
    private final int value;
}
