package com.google.android.clockwork.home.calendar;

import com.google.android.gms.wearable.DataMap;

/** Decides whether a calendar row synced from the phone (one data map) is used. */
public interface WearableCalendarProvider$RowQualifier {
    boolean shouldUseRow(DataMap dataMap);
}
