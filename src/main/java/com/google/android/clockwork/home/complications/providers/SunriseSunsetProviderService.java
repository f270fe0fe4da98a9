package com.google.android.clockwork.home.complications.providers;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.Icon;
import android.location.Location;
import android.os.RemoteException;
import android.text.format.DateFormat;

import androidx.wear.complications.ComplicationProviderService;
import androidx.wear.complications.data.ComplicationData;
import androidx.wear.complications.data.ComplicationText;
import androidx.wear.complications.data.ComplicationType;
import androidx.wear.complications.data.MonochromaticImage;
import androidx.wear.complications.data.NoDataComplicationData;
import androidx.wear.complications.data.ShortTextComplicationData;

import com.google.android.clockwork.common.time.DefaultClock;
import com.google.android.clockwork.common.time.MonotoneClock;
import com.google.android.clockwork.common.wearable.complication.ComplicationTextUtils;
import com.google.android.wearable.app.R;
import com.google.android.wearable.libraries.solarevents.SolarEvents;
import com.google.android.wearable.libraries.solarevents.SolarEvents$SolarEvent;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import unnamed.ComplicationDataBuilder2;
import unnamed.ImageComplications;
import unnamed.LogUtil;
import unnamed.RecyclerItemDecoration;
import unnamed.SunriseSunsetProviderServiceBase;

/**
 * Complication that gives the next sunrise or sunset time at the watch's last known location, or
 * shows that the location is not available. ComplicationProvidersModule asks it to update when the
 * time zone changes; the location client asks it when a newer fix arrives.
 */
public class SunriseSunsetProviderService extends SunriseSunsetProviderServiceBase {
    private static final String TAG = "SunriseSunsetProvider";
    /** A fix older than this (6 hours) counts as no location. */
    private static final long CACHE_EXPIRATION = TimeUnit.HOURS.toMillis(6);

    @Override
    public final void onRequestData(ComplicationDataBuilder2 request, ComplicationProviderService.ComplicationRequestListener callback) {
        ComplicationProviderServiceLocationClient locationClient =
                (ComplicationProviderServiceLocationClient) ComplicationProviderServiceLocationClient.INSTANCE.get(this);
        // Subscribes this provider to the client's updates for newer fixes.
        synchronized (locationClient.lock) {
            locationClient.providerClassNames.add(SunriseSunsetProviderService.class);
        }
        MonotoneClock clock = (MonotoneClock) DefaultClock.INSTANCE.get(this);
        Location lastLocation = locationClient.lastLocation;
        Location location = null;
        if (lastLocation != null
                && clock.getElapsedRealtimeMs()
                        - TimeUnit.NANOSECONDS.toMillis(lastLocation.getElapsedRealtimeNanos()) < CACHE_EXPIRATION) {
            // Copied, so later changes do not touch the client's stored Location.
            location = new Location(lastLocation);
        } else {
            // The answer arrives later through the client's listener, which then asks this
            // provider to update; this request shows no location.
            locationClient.client.getLastLocation().addOnSuccessListener(fix -> {
                if (fix != null) {
                    locationClient.locationUpdateListener.onLocationChanged((Location) fix);
                }
            });
        }

        // Tapping the no-location state asks for an update of all this provider's complications.
        PendingIntent requestUpdateIntent = PendingIntent.getBroadcast(this, request.complicationId,
                new Intent("android.support.wearable.complications.ACTION_REQUEST_UPDATE_ALL")
                        .putExtra("android.support.wearable.complications.EXTRA_PROVIDER_COMPONENT",
                                new ComponentName(this, SunriseSunsetProviderService.class))
                        .putExtra("android.support.wearable.complications.EXTRA_PENDING_INTENT",
                                PendingIntent.getActivity(this, 0, new Intent(""), 0)),
                PendingIntent.FLAG_ONE_SHOT);
        SunriseSunsetProviderDataBuilder dataBuilder = new SunriseSunsetProviderDataBuilder(
                location,
                Locale.getDefault(),
                Icon.createWithResource(this, R.drawable.ic_sunrise),
                Icon.createWithResource(this, R.drawable.ic_sunset),
                Icon.createWithResource(this, R.drawable.ic_location_not_available),
                getString(R.string.location_not_available),
                getString(R.string.complications_provider_sunrise_format),
                getString(R.string.complications_provider_sunset_format),
                requestUpdateIntent,
                clock,
                new SolarEvents(),
                DateFormat.is24HourFormat(this),
                CACHE_EXPIRATION);

        ComplicationData data;
        Location fix = dataBuilder.location;
        // A missing or expired location shows the no-location text with the update tap action,
        // whatever the requested type.
        if (fix == null
                || dataBuilder.clock.getElapsedRealtimeMs()
                        - TimeUnit.NANOSECONDS.toMillis(fix.getElapsedRealtimeNanos()) > dataBuilder.cacheExpirationMillis) {
            data = new ShortTextComplicationData.Builder(
                            RecyclerItemDecoration.toPlainTextComplication(dataBuilder.locationNotAvailableString),
                            ComplicationText.EMPTY)
                    .setMonochromaticImage(ImageComplications.createImage(dataBuilder.locationNotAvailableIcon, null))
                    .setTapAction(dataBuilder.requestUpdatePendingIntent)
                    .build();
        } else {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(dataBuilder.clock.getCurrentTimeMs());
            SolarEvents$SolarEvent event =
                    SolarEvents.getNextSolarEvent(fix.getLatitude(), fix.getLongitude(), calendar);
            if (event == null) {
                // Polar day or night: no sunrise or sunset within a day.
                data = new NoDataComplicationData();
            } else if (request.complicationType != ComplicationType.SHORT_TEXT) {
                LogUtil.warn(TAG, "Unexpected complication type " + request.complicationType);
                data = new NoDataComplicationData();
            } else {
                calendar.set(Calendar.HOUR_OF_DAY, event.hour);
                calendar.set(Calendar.MINUTE, event.minute);
                String timeText = new SimpleDateFormat(
                        ComplicationTextUtils.shortTextTimeFormat(dataBuilder.is24HourFormat, dataBuilder.locale),
                        dataBuilder.locale).format(calendar.getTime());
                // The visible text is the bare time; the content description puts it into the
                // sunrise or sunset format string.
                String format = event.isSunrise ? dataBuilder.sunriseFormatString : dataBuilder.sunsetFormatString;
                Icon icon = event.isSunrise ? dataBuilder.sunriseIcon : dataBuilder.sunsetIcon;
                data = new ShortTextComplicationData.Builder(
                                RecyclerItemDecoration.toPlainTextComplication(timeText),
                                RecyclerItemDecoration.toPlainTextComplication(String.format(format, timeText)))
                        .setMonochromaticImage(ImageComplications.createImage(icon, null))
                        .build();
            }
        }
        try {
            callback.onComplicationData(data);
        } catch (RemoteException e) {
            LogUtil.warnWithThrowable(TAG, e, "Failed to send complication data.");
        }
    }

    /** The preview shows the sunset icon and text for SHORT_TEXT; other kinds get null. */
    @Override
    public final ComplicationData createComplicationData(ComplicationType complicationType) {
        if (complicationType != ComplicationType.SHORT_TEXT) {
            return null;
        }
        Icon image = Icon.createWithResource(this, R.drawable.ic_sunset);
        return new ShortTextComplicationData.Builder(
                        RecyclerItemDecoration.toPlainTextComplication(
                                getString(R.string.complications_provider_preview_data_sunset)),
                        ComplicationText.EMPTY)
                .setMonochromaticImage(ImageComplications.createImage(image, image))
                .build();
    }
}
