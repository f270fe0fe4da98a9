/*
 * Mostly finds the next sunrise or sunset for a place and local time, alongside small static
 * helpers for mode values, wrapping Callable failures and fetching Hilt entry points. nextSunEvent
 * asks computeSunEvent for the next event of the given day and falls back to the first event of
 * the next day. computeSunEvent turns the UTC minutes from computeSunEventMinutes into local
 * minutes of the day. computeSunEventMinutes iterates solar-position formulas built on
 * julianCentury, meanLongitude, meanAnomaly, obliquity and equationOfTime.
 */
package unnamed;

import com.google.common.base.Optional;

import dagger.hilt.internal.GeneratedComponentManager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.wear.ambient.AmbientMode;

import androidx.wear.ambient.MultiTargetHolder;
import java.io.IOException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

public final class SolarTimes {
    public static String label;

    public SolarTimes() {
    }

    /**
     * Modes 1, 2 and 3 pass through unchanged; every other value, negatives included, becomes 0.
     */
    public static int sanitizeMode(int mode) {
        switch (mode) {
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            default:
                return 0;
        }
    }

    public SolarTimes(MultiTargetHolder target) {
        new HashMap<>();

        Optional args = (Optional) target.a;
        if (args.isPresent()) {
            args.get();
        }
    }

    /**
     * Any Throwable from the callable, Errors included, comes back as the cause of an IOException.
     */
    public static Object callUnchecked(Callable callable) throws IOException {
        try {
            return callable.call();
        } catch (Throwable e) {
            throw new IOException(e);
        }
    }

    public static Object getEntryPoint(Context applicationContext, Class interfaceClass) {
        applicationContext = applicationContext.getApplicationContext();
        // The application context must be a Hilt GeneratedComponentManager, and a failed cast to
        // the interface is rethrown as IllegalStateException with the cast error as its cause.
        if (!(applicationContext instanceof GeneratedComponentManager))
            throw new IllegalStateException("Given application context does not implement GeneratedComponentManager: " + applicationContext.getClass());
        final Object component = ((GeneratedComponentManager) applicationContext).generatedComponent();
        try {
            return interfaceClass.cast(component);
        } catch (ClassCastException e) {
            throw new IllegalStateException("Failed to get an entry point. Did you mark your interface with @SingletonEntryPoint?", e);
        }
    }

    public static final DurationParts nextSunEvent(double latitude, double longitude, Calendar calendar) {
        // Minute of the local day that the calendar shows; for example, 22:15 gives 1335.
        long totalMinutes = TimeUnit.HOURS.toMinutes(calendar.get(Calendar.HOUR_OF_DAY))
                + calendar.get(Calendar.MINUTE);
        DurationParts nextSunEvent = computeSunEvent(latitude, longitude, calendar);
        if (nextSunEvent != null) {
            return nextSunEvent;
        }
        // No event is left today, so search again from midnight of the next day, where any event
        // of that day counts as upcoming.
        Calendar instance = Calendar.getInstance(calendar.getTimeZone());
        instance.setTimeInMillis(calendar.getTimeInMillis() + TimeUnit.DAYS.toMillis(1L));
        instance.set(Calendar.HOUR_OF_DAY, 0);
        instance.set(Calendar.MINUTE, 0);
        DurationParts sunEvent = computeSunEvent(latitude, longitude, instance);
        // Tomorrow's event is kept only if its minute of day is earlier than now, which keeps the
        // result within 24 hours: at 22:00 (1320) a sunrise at 06:30 (390) is returned.
        if (sunEvent == null || totalMinutes <= sunEvent.totalMinutes) {
            return null;
        }
        return sunEvent;
    }

    /**
     * Returns the earliest event of the calendar's day that falls strictly after its current
     * minute, as a local minute of the day, or null. Sunrise is tried first, and sunset replaces
     * it only when sunset is earlier.
     */
    private static final DurationParts computeSunEvent(final double n, final double d, final Calendar calendar) {
        final long totalMinutes = TimeUnit.HOURS.toMinutes(calendar.get(11)) + calendar.get(12);
        if (n < -90.0 || n > 90.0) {
            throw new IllegalArgumentException("Latitude can be between -90 and 90");
        }
        if (d < -180.0 || d > 180.0) {
            throw new IllegalArgumentException("Longitude can be between -180 and 180");
        }
        final double computeSunEventMinutes = computeSunEventMinutes(n, d, calendar, true);
        double n2 = computeSunEventMinutes;
        if (!Double.isNaN(computeSunEventMinutes)) {
            // The zone offset is read at the instant whose local hour and minute equal the UTC
            // event time, then added; for example, UTC 330.4 with a +60 offset gives 390.4, which
            // rounds to 390 (06:30).
            final Calendar calendar2 = (Calendar) calendar.clone();
            final double n3 = computeSunEventMinutes;
            final double n4 = (double) TimeUnit.HOURS.toMinutes(1L);
            Double.isNaN(n4);
            calendar2.set(11, (int) (n3 / n4));
            final double n5 = computeSunEventMinutes;
            final double n6 = (double) TimeUnit.HOURS.toMinutes(1L);
            Double.isNaN(n6);
            calendar2.set(12, (int) (n5 % n6));
            final double n7 = computeSunEventMinutes;
            final double n8 = TimeUnit.MILLISECONDS.toMinutes(calendar.getTimeZone().getOffset(calendar2.getTimeInMillis()));
            Double.isNaN(n8);
            n2 = n7 + n8;
        }
        DurationParts durationParts;
        if (!Double.isNaN(n2) && totalMinutes < n2) {
            durationParts = new DurationParts(true, Math.round(n2));
        } else {
            durationParts = null;
        }
        if (n < -90.0 || n > 90.0) {
            throw new IllegalArgumentException("Latitude can be between -90 and 90");
        }
        if (d < -180.0 || d > 180.0) {
            throw new IllegalArgumentException("Longitude can be between -180 and 180");
        }
        final double computeSunEventMinutes2 = computeSunEventMinutes(n, d, calendar, false);
        double n10 = computeSunEventMinutes2;
        if (!Double.isNaN(computeSunEventMinutes2)) {
            final Calendar calendar3 = (Calendar) calendar.clone();
            calendar3.set(11, (int) (computeSunEventMinutes2 / TimeUnit.HOURS.toMinutes(1L)));
            calendar3.set(12, (int) (computeSunEventMinutes2 % TimeUnit.HOURS.toMinutes(1L)));
            n10 = computeSunEventMinutes2 + TimeUnit.MILLISECONDS.toMinutes(calendar.getTimeZone().getOffset(calendar3.getTimeInMillis()));
        }
        if (!Double.isNaN(n10) && totalMinutes < n10 && (durationParts == null || durationParts.totalMinutes > n10)) {
            return new DurationParts(false, Math.round(n10));
        }
        return durationParts;
    }

    // Minute of the UTC day of sunrise (b true) or sunset (b false); NaN when the sun does not cross the horizon.
    private static double computeSunEventMinutes(final double n, final double n2, final Calendar calendar, final boolean b) {
        // First estimate of solar noon in UTC minutes, 4 minutes earlier per degree east; for
        // example, longitude 15 gives 660.
        final double solarNoon = 720.0 - n2 * 4.0;
        double n3 = solarNoon;
        // Two passes refine noon by the equation of time evaluated at the current estimate.
        for (int i = 0; i < 2; ++i) {
            n3 = solarNoon - equationOfTime(julianCentury(calendar, n3));
        }
        // Two passes compute the event time, each one evaluating the sun's position again at the
        // previous pass's result.
        for (int j = 0; j < 2; ++j) {
            final double julianCentury = julianCentury(calendar, n3);
            final double equationOfTime = equationOfTime(julianCentury);
            final double obliquity = obliquity(julianCentury);
            final double meanLongitude = meanLongitude(julianCentury);
            final double meanAnomaly = meanAnomaly(julianCentury);
            final double sin = Math.sin(Math.toRadians(meanAnomaly));
            final double sin2 = Math.sin(2.0 * Math.toRadians(meanAnomaly));
            final double sin3 = Math.sin(Math.toRadians(meanAnomaly) * 3.0) * 0.000289;
            final double nutation = Math.sin(Math.toRadians(125.04 - julianCentury * 1934.136)) * 0.00478;
            // Declination comes from the sun's apparent longitude: the mean longitude plus the
            // equation-of-center terms in the mean anomaly, minus small correction terms.
            final double declination = Math.toDegrees(Math.asin(Math.sin(Math.toRadians(obliquity)) * Math.sin(Math.toRadians(meanLongitude
                    + (sin * (1.914602 - (1.4E-5 * julianCentury + 0.004817) * julianCentury) + sin2 * (0.019993 - 0.000101 * julianCentury) + sin3)
                    + -0.00569 - nutation))));
            final double latitudeRadians = Math.toRadians(n);
            final double declinationRadians = Math.toRadians(declination);
            // Cosine of the hour angle at which the sun's altitude is -0.833 degrees.
            final double numerator = Math.sin(Math.toRadians(-0.833)) - Math.sin(declinationRadians) * Math.sin(latitudeRadians);
            final double denominator = Math.cos(declinationRadians) * Math.cos(latitudeRadians);
            double hourAngle;
            // At the poles the denominator is 0, so a nonzero numerator means no crossing, while
            // 0/0 is taken as a cosine of 0.
            if (denominator == 0.0 && numerator != 0.0) {
                hourAngle = Double.NaN;
            } else {
                final double cosHourAngle = denominator != 0.0 ? numerator / denominator : 0.0;
                // Beyond ±1 the sun stays above or below that altitude all day, so there is no
                // event and NaN is returned.
                if (Math.abs(cosHourAngle) > 1.0) {
                    hourAngle = Double.NaN;
                } else {
                    double acos = Math.acos(cosHourAngle);
                    // Sunrise uses the negative hour angle so that it falls before noon.
                    if (b) {
                        acos = -acos;
                    }
                    hourAngle = Math.toDegrees(acos);
                }
            }
            if (Double.isNaN(hourAngle)) {
                return Double.NaN;
            }
            // For example, longitude 0 with hour angle -90 gives 720 - 360 = 360 minutes before
            // the equation of time is subtracted.
            n3 = 720.0 - (n2 - hourAngle) * 4.0 - equationOfTime;
        }
        return n3;
    }

    /**
     * Returns the equation of time in minutes (degrees times 4) for a Julian century value.
     */
    private static double equationOfTime(double n) {
        final double tan = Math.tan(Math.toRadians(obliquity(n)) / 2.0);
        final double n2 = tan * tan;
        final double meanLongitude = meanLongitude(n);
        final double sin = Math.sin(2.0 * Math.toRadians(meanLongitude));
        final double meanAnomaly = meanAnomaly(n);
        final double sin2 = Math.sin(Math.toRadians(meanAnomaly));
        final double cos = Math.cos(2.0 * Math.toRadians(meanLongitude));
        final double sin3 = Math.sin(4.0 * Math.toRadians(meanLongitude));
        final double sin4 = Math.sin(2.0 * Math.toRadians(meanAnomaly));
        // eccentricity of the Earth's orbit
        final double n6 = 0.016708634 - (1.267E-7 * n + 4.2037E-5) * n;
        return Math.toDegrees(sin * n2
                - 2.0 * n6 * sin2
                + n6 * 4.0 * n2 * sin2 * cos
                - 0.5 * n2 * n2 * sin3
                - 1.25 * n6 * n6 * sin4) * 4.0;
    }

    private static double meanLongitude(double n) {
        n = 280.46646 + n * (36000.76983 + 3.032E-4 * n);
        // Brings the angle into the 0..360 range; only meanLongitude is reduced this way, and the
        // other angles go straight into sin and cos.
        while (n > 360.0) {
            n -= 360.0;
        }
        while (n < 0.0) {
            n += 360.0;
        }
        return n;
    }

    private static double meanAnomaly(double n) {
        return 357.52911 + n * (35999.05029 + -1.537E-4 * n);
    }

    private static double obliquity(final double n) {
        return 23.0 + (26.0 + (21.448 - n * (46.815 + (0.00059 - 0.001813 * n) * n)) / 60.0) / 60.0 + Math.cos(Math.toRadians(125.04 - 1934.136 * n)) * 0.00256;
    }

    private static double julianCentury(final Calendar calendar, final double n) {
        // Calendar fields 1, 2 and 5 are YEAR, the zero-based MONTH and DAY_OF_MONTH of the local
        // date.
        int n2 = calendar.get(1);
        int n3 = calendar.get(2) + 1;
        final int value = calendar.get(5);
        // January and February count as months 13 and 14 of the previous year.
        if (n3 <= 2) {
            --n2;
            n3 += 12;
        }
        final int n4 = n2 / 100;
        final double n5 = n2;
        final double n6 = (double) (n3 + 1);
        Double.isNaN(n5);
        Double.isNaN(n6);
        final int n7 = 2 - n4;
        // Julian day of the date with the Gregorian correction 2 - A + A/4; the given minutes are
        // then added and J2000 subtracted. For 1 Jan 2000 at minute 720: year 1999, month 13,
        // correction -13, sum 730550, plus 1720994.5 and 0.5 gives 2451545.0, so the result is 0.
        final double n8 = (double) ((int) (n5 * 365.25) + (int) (n6 * 30.6001) + value + n7 + n4 / 4);
        Double.isNaN(n8);
        return (n8 + 1720994.5 + n / 1440.0 + -2451545.0) / 36525.0;
    }
}
