/*
 * Finds the next sunrise or sunset after a calendar's local time for a latitude and longitude, or
 * null when none comes within a day. getNextSolarEvent tries the rest of the current date and then
 * the next date. getNextSolarEventForDate checks the coordinates, gets UTC minute times from
 * sunAltitudeOffset, shifts them into local time and keeps the earlier future one.
 * sunAltitudeOffset refines noon and hour-angle estimates using the Julian-century,
 * equation-of-time and orbital helpers. The passed Calendar is only read or cloned.
 */
package com.google.android.wearable.libraries.solarevents;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public final class SolarEvents {
    public static SolarEvents$SolarEvent getNextSolarEvent(double d, double d2, Calendar calendar) {
        // Calendar field 11 is HOUR_OF_DAY and 12 is MINUTE, so j is the minute of the local day;
        // for example, 20:15 gives 1215.
        int i = calendar.get(12);
        long hourOfDay = TimeUnit.HOURS.toMinutes((long) calendar.get(11));
        long j = ((long) i) + hourOfDay;
        SolarEvents$SolarEvent nextSolarEventForDate = getNextSolarEventForDate(d, d2, calendar);
        if (nextSolarEventForDate != null) {
            return nextSolarEventForDate;
        }
        // This is the next date at 00:00 in the same zone, so any event after midnight on that
        // date is eligible.
        Calendar instance = Calendar.getInstance(calendar.getTimeZone());
        instance.setTimeInMillis(calendar.getTimeInMillis() + TimeUnit.DAYS.toMillis(1));
        instance.set(11, 0);
        instance.set(12, 0);
        // For example, with j = 1215 (20:15), a sunrise at 400 (06:40) tomorrow is returned, while
        // one at 1260 (21:00) is more than a day away and gives null.
        nextSolarEventForDate = getNextSolarEventForDate(d, d2, instance);
        // Tomorrow's event only counts when it is less than a day away.
        return (nextSolarEventForDate == null || j <= nextSolarEventForDate.minuteOffset) ? null : nextSolarEventForDate;
    }

    /**
     * Returns the earlier of sunrise and sunset lying strictly after the calendar's minute of day
     * on its date, or null. Coordinates out of range throw IllegalArgumentException.
     */
    private static SolarEvents$SolarEvent getNextSolarEventForDate(double d, double d2, Calendar calendar) {
        SolarEvents$SolarEvent solarEvent;
        long minute = ((long) calendar.get(12)) + TimeUnit.HOURS.toMinutes((long) calendar.get(11));
        double sunAltitudeOffset;
        if (d < -90.0d || d > 90.0d) {
            throw new IllegalArgumentException("Latitude can be between -90 and 90");
        } else if (d2 < -180.0d || d2 > 180.0d) {
            throw new IllegalArgumentException("Longitude can be between -180 and 180");
        } else {
            // Sunrise in UTC minutes from the start of the date, or NaN in polar day or night.
            sunAltitudeOffset = sunAltitudeOffset(d, d2, calendar, true);
            if (!Double.isNaN(sunAltitudeOffset)) {
                Calendar calendar2 = (Calendar) calendar.clone();
                calendar2.set(11, (int) (sunAltitudeOffset / ((double) TimeUnit.HOURS.toMinutes(1))));
                calendar2.set(12, (int) (sunAltitudeOffset % ((double) TimeUnit.HOURS.toMinutes(1))));
                // Adds the zone offset, including daylight saving, taken near the event time. For
                // example, UTC+2 is 7200000 ms, or 120 minutes, which turns 300 (05:00 UTC) into
                // 420.
                sunAltitudeOffset += (double) TimeUnit.MILLISECONDS.toMinutes((long) calendar.getTimeZone().getOffset(calendar2.getTimeInMillis()));
            }
            // An event at exactly the current minute is dropped, and the kept offset is rounded to
            // whole minutes.
            SolarEvents$SolarEvent solarEvent2 = (Double.isNaN(sunAltitudeOffset) || ((double) minute) >= sunAltitudeOffset) ? null : new SolarEvents$SolarEvent(true, Math.round(sunAltitudeOffset));
            if (d < -90.0d || d > 90.0d) {
                throw new IllegalArgumentException("Latitude can be between -90 and 90");
            } else if (d2 < -180.0d || d2 > 180.0d) {
                throw new IllegalArgumentException("Longitude can be between -180 and 180");
            } else {
                // Sunset is converted the same way; the variable now holds the unrounded local
                // sunset that the comparison below uses.
                sunAltitudeOffset = sunAltitudeOffset(d, d2, calendar, false);
                if (!Double.isNaN(sunAltitudeOffset)) {
                    Calendar calendar3 = (Calendar) calendar.clone();
                    calendar3.set(11, (int) (sunAltitudeOffset / ((double) TimeUnit.HOURS.toMinutes(1))));
                    calendar3.set(12, (int) (sunAltitudeOffset % ((double) TimeUnit.HOURS.toMinutes(1))));
                    sunAltitudeOffset += (double) TimeUnit.MILLISECONDS.toMinutes((long) calendar.getTimeZone().getOffset(calendar3.getTimeInMillis()));
                }
                solarEvent = (Double.isNaN(sunAltitudeOffset) || ((double) minute) >= sunAltitudeOffset) ? null : new SolarEvents$SolarEvent(false, Math.round(sunAltitudeOffset));
                // The sunset wins only when it comes before the sunrise.
                if (solarEvent != null && (solarEvent2 == null || solarEvent2.minuteOffset > sunAltitudeOffset)) {
                    return solarEvent;
                }
                return solarEvent2;
            }
        }
    }

    /**
     * Returns sunrise (z true) or sunset as UTC minutes after the start of the calendar's date, or
     * NaN when the sun never crosses the horizon.
     */
    private static double sunAltitudeOffset(double d, double d2, Calendar calendar, boolean z) {
        // Noon moves 4 minutes per degree of longitude, so 15 degrees east gives a first guess of
        // 660, which is 11:00 UTC.
        double d4 = 720.0d - (4.0d * d2);
        double d5 = d4;
        // Refine solar noon by the equation of time.
        for (int i = 0; i < 2; i++) {
            d5 = d4 - equationOfTime(dateToJulianCentury(calendar, d5));
        }
        // Each of the two passes recomputes the sun's position at the latest estimate and moves
        // the estimate to the new crossing time.
        for (int i = 0; i < 2; i++) {
            double dateToJulianCentury = dateToJulianCentury(calendar, d5);
            double equationOfTime = equationOfTime(dateToJulianCentury);
            double obliquityCorrection = obliquityCorrection(dateToJulianCentury);
            double geomMeanLongSun = geomMeanLongSun(dateToJulianCentury);
            double geomMeanAnomalySun = geomMeanAnomalySun(dateToJulianCentury);
            double anomalyRadians = Math.toRadians(geomMeanAnomalySun);
            // The declination is the sun's apparent longitude, from mean longitude plus the
            // equation of centre, projected through the corrected obliquity.
            double declination = Math.toDegrees(Math.asin(Math.sin(Math.toRadians((0.019993d - dateToJulianCentury * 1.01E-4d) * Math.sin(anomalyRadians + anomalyRadians)
                    + Math.sin(Math.toRadians(geomMeanAnomalySun)) * (1.914602d - ((1.4E-5d * dateToJulianCentury) + 0.004817d) * dateToJulianCentury)
                    + Math.sin(Math.toRadians(geomMeanAnomalySun) * 3.0d) * 2.89E-4d + geomMeanLongSun + -0.00569d
                    - 0.00478d * Math.sin(Math.toRadians(125.04d - (1934.136d * dateToJulianCentury))))) * Math.sin(Math.toRadians(obliquityCorrection))));
            double latitudeRadians = Math.toRadians(d);
            double declinationRadians = Math.toRadians(declination);
            // Hour angle at which the sun is 0.833 degrees below the horizon.
            double d6 = Math.sin(Math.toRadians(-0.833d)) - (Math.sin(declinationRadians) * Math.sin(latitudeRadians));
            double cos = Math.cos(declinationRadians) * Math.cos(latitudeRadians);
            // A zero denominator occurs at latitude ±90; there, only a zero numerator gives a
            // defined hour angle.
            if (cos != 0.0d) {
                cos = d6 / cos;
            } else if (d6 == 0.0d) {
                cos = 0.0d;
            } else {
                cos = Double.NaN;
            }
            // A cosine beyond ±1 means there is no crossing; sunrise uses the negative hour angle
            // so it falls before noon.
            if (Math.abs(cos) > 1.0d) {
                cos = Double.NaN;
            } else {
                cos = Math.acos(cos);
                if (z) {
                    cos = -cos;
                }
                cos = Math.toDegrees(cos);
            }
            if (Double.isNaN(cos)) {
                d5 = Double.NaN;
                break;
            }
            // For example, longitude 0, hour angle -90 and equation of time 0 give 720 - 360 =
            // 360, which is 06:00 UTC.
            d5 = (720.0d - (4.0d * (d2 - cos))) - equationOfTime;
        }
        return d5;
    }

    /**
     * Equation of time in minutes, built from eccentricity d2, y = tan squared of half the
     * obliquity, and the sun's mean longitude and anomaly; the result in degrees times 4 gives
     * minutes.
     */
    private static double equationOfTime(double d) {
        double obliquityCorrection = obliquityCorrection(d);
        double geomMeanLongSun = geomMeanLongSun(d);
        double d2 = 0.016708634d - ((4.2037E-5d + (1.267E-7d * d)) * d);
        double geomMeanAnomalySun = geomMeanAnomalySun(d);
        obliquityCorrection = Math.tan(Math.toRadians(obliquityCorrection) / 2.0d);
        double d3 = obliquityCorrection * obliquityCorrection;
        double longRadians = Math.toRadians(geomMeanLongSun);
        double anomalyRadians = Math.toRadians(geomMeanAnomalySun);
        double sinAnomaly = Math.sin(anomalyRadians);
        return Math.toDegrees(Math.sin(longRadians + longRadians) * d3 - (d2 + d2) * sinAnomaly
                + sinAnomaly * (4.0d * d2 * d3) * Math.cos(longRadians + longRadians)
                - d3 * (0.5d * d3) * Math.sin(longRadians * 4.0d)
                - 1.25d * d2 * d2 * Math.sin(anomalyRadians + anomalyRadians)) * 4.0d;
    }

    /**
     * Mean obliquity of the ecliptic in degrees, from a polynomial in centuries, plus a nutation
     * term.
     */
    private static double obliquityCorrection(double d) {
        return ((21.448d - (((0.00059d - (0.001813d * d)) * d) + 46.815d) * d) / 60.0d + 26.0d) / 60.0d + 23.0d
                + Math.cos(Math.toRadians(125.04d - (1934.136d * d))) * 0.00256d;
    }

    // Julian centuries since J2000.0 for the calendar's date plus the given minutes.
    private static double dateToJulianCentury(Calendar calendar, double d) {
        int i = calendar.get(1);
        int i2 = calendar.get(2) + 1;
        int i3 = calendar.get(5);
        // January and February count as months 13 and 14 of the previous year.
        if (i2 <= 2) {
            i2 += 12;
            i--;
        }
        int century = i / 100;
        int days = ((int) (((double) i) * 365.25d)) + (century / 4 + (2 - century));
        // For example, 1 January 2000 with d = 720 gives year 1999, month 13, days 730121 and
        // month term 428, summing to 2451545, which is J2000, so the result is 0.
        return ((int) (((double) (i2 + 1)) * 30.6001d) + days + i3 + 1720994.5d + d / 1440.0d - 2451545.0d) / 36525.0d;
    }

    private static double geomMeanAnomalySun(double d) {
        return (35999.05029d - (1.537E-4d * d)) * d + 357.52911d;
    }

    private static double geomMeanLongSun(double d) {
        double d2 = ((280.46646d + ((36000.76983d + (3.032E-4d * d)) * d)) * 1.0d) / 1.0d;
        while (d2 > 360.0d) {
            d2 -= 360.0d;
        }
        while (d2 < 0.0d) {
            d2 += 360.0d;
        }
        return d2;
    }
}
