/*
 * Decides whether it is night at a location and moment by asking SolarEvents for the next solar
 * event after that moment: if the next one is a sunrise, the sun is currently down. It returns
 * false when no next event is found. The Calendar field is overwritten on every call, so calls on
 * one instance are not isolated from each other across threads.
 */
package com.google.android.clockwork.home.weather;

import com.google.android.wearable.libraries.solarevents.SolarEvents;
import com.google.android.wearable.libraries.solarevents.SolarEvents$SolarEvent;
import com.google.wireless.android.clockwork.nano.WeatherProtos$Location;

import java.util.Calendar;

public final class DayNightChecker {
    private final Calendar calendar;
    private final SolarEvents solarEvents;

    public final boolean isNight(WeatherProtos$Location location, long currentTimeMillis) {
        calendar.setTimeInMillis(currentTimeMillis);
        SolarEvents$SolarEvent nextSolarEvent = SolarEvents.getNextSolarEvent(location.latitude, location.longtitude, calendar);
        return nextSolarEvent != null ? nextSolarEvent.isSunrise : false;
    }

    DayNightChecker(SolarEvents solarEvents) {
        this.solarEvents = solarEvents;
        calendar = Calendar.getInstance();
    }

}
