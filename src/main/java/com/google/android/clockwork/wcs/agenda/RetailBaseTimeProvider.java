/*
 * Computes the base time for retail demo data: a day taken from the "ro.retail_mode_date"
 * property, or from the build time, fixed at 10:10:00 UTC and returned as epoch milliseconds.
 * INSTANCE exposes it through a LazyContextSupplier.
 */
package com.google.android.clockwork.wcs.agenda;

import android.content.Context;
import android.os.Build;
import android.text.format.Time;
import android.util.Log;

import com.google.android.clockwork.common.suppliers.LazyContextSupplier;
import com.google.android.clockwork.settings.utils.FeatureManager;

import java.util.Calendar;

public final class RetailBaseTimeProvider {
    public static final LazyContextSupplier INSTANCE = new LazyContextSupplier(RetailBaseTimeProvider::getRetailModeTime, "RetailBaseTimeProvider");

    static Long getRetailModeTime(Context context) {
        FeatureManager.INSTANCE.get(context);
        long defaultTime;
        String propertyDate = FeatureManager.getProperty("ro.retail_mode_date");

        if (propertyDate != null && propertyDate.length() > 0) {
            try {
                // The property is read as epoch milliseconds; an unparseable value falls back to
                // the build time.
                defaultTime = Long.parseLong(propertyDate);
            } catch (NumberFormatException e) {
                String message = "Cant read the retail mode time: ".concat(String.valueOf(e.getMessage()));
                Log.e("RetailProvider", message.length() != 0 ? message : new String("Cant read the retail mode time: "));
                defaultTime = Build.TIME;
            }
        } else {
            defaultTime = Build.TIME;
        }

        Calendar calendar = Calendar.getInstance();
        Time time = new Time("UTC");
        // With the build time only its year is kept, giving January 1 at 10:10, while a property
        // time keeps its day, month and year; the calendar reads these in the device's default
        // time zone, but the result is built in UTC.
        if (defaultTime == Build.TIME) {
            calendar.setTimeInMillis(defaultTime);
            time.set(0, 10, 10, 1, 0, calendar.get(1));
        } else {
            calendar.setTimeInMillis(defaultTime);
            time.set(0, 10, 10, calendar.get(5), calendar.get(2), calendar.get(1));
        }

        // normalize(true) converts to milliseconds ignoring daylight saving.
        return time.normalize(true);
    }
}
