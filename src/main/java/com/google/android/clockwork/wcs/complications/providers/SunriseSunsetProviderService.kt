/*
 * Shows the time of the next sunrise or sunset at the device's location as a short-text
 * complication. When no location is usable, it shows a no-location message whose tap asks for all
 * of this provider's complications to update. onComplicationRequest picks a location from the
 * shared location client's recent fix, from its last fix in airplane mode, or from a copy kept in
 * shared preferences, and saves any current fix there. getTextProviderData then checks the
 * location's age, asks SolarEvents for the next event and formats its hour and minute. Ages are
 * measured on the elapsed-realtime clock, while the stored copy keeps a wall-clock time.
 */
package com.google.android.clockwork.wcs.complications.providers

import android.app.PendingIntent
import android.content.ComponentName
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.drawable.Icon
import android.location.Location
import android.os.RemoteException
import android.os.SystemClock
import android.provider.Settings
import android.support.wearable.complications.ComplicationText.TimeFormatBuilder
import android.text.format.DateFormat

import androidx.wear.complications.ComplicationProviderService.ComplicationRequestListener
import androidx.wear.complications.ComplicationRequest
import androidx.wear.complications.data.ComplicationData
import androidx.wear.complications.data.ComplicationText
import androidx.wear.complications.data.ComplicationType
import androidx.wear.complications.data.MonochromaticImage
import androidx.wear.complications.data.NoDataComplicationData
import androidx.wear.complications.data.PlainComplicationText
import androidx.wear.complications.data.ShortTextComplicationData

import com.google.android.clockwork.common.logging.LogUtil
import com.google.android.clockwork.common.time.MonotoneClock
import com.google.android.clockwork.common.time.DefaultClock
import com.google.android.clockwork.common.wearable.complication.ComplicationTextUtils
import com.google.android.clockwork.wcs.complications.providers.utils.PendingIntentBuilder
import com.google.android.wearable.app.R
import com.google.android.wearable.libraries.solarevents.SolarEvents
import com.google.android.wearable.libraries.solarevents.`SolarEvents$SolarEvent`
import com.google.common.base.Preconditions

import dagger.hilt.android.AndroidEntryPoint

import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

import javax.inject.Inject

/**
 * A complication that gives the user's next sunset or sunrise time for their current location
 * if it's available, or shows that the location is not available otherwise.
 */
@AndroidEntryPoint
public class SunriseSunsetProviderService : Hilt_SunriseSunsetProviderService() {
    companion object {
        private const val TAG = "SunriseSunsetProvider"
        private const val LOCATION_CLIENT_TAG = "CPSLocationClient"
        /**
         * Preference keys for the last used location, kept as floats, and the wall-clock time in
         * ms at which it was fixed; they let a later request work without a current fix.
         */
        private const val SUNSET_SUNRISE_PREF_LATITUDE = "sunsetsunrise_latitude"
        private const val SUNSET_SUNRISE_PREF_LONGITUDE = "sunsetsunrise_longitude"
        private const val SUNSET_SUNRISE_PREF_TIME = "sunsetsunrise_time"
        /**
         * 30 minutes, 1,800,000 ms; passed to the location success listener and checked against
         * the client's minimum on each request.
         */
        private val FRESHNESS_THRESHOLD = TimeUnit.MINUTES.toMillis(30)
        /**
         * 6 hours, 21,600,000 ms; the limit on a location's age for the client's cached fix, for
         * the stored preference copy and for the final check in getTextProviderData.
         */
        private val CACHE_EXPIRATION = TimeUnit.HOURS.toMillis(6)
    }

    /**
     * Injected by Hilt; holds the location copy between requests and across process restarts.
     */
    @Inject public lateinit var sharedPreferences : SharedPreferences

    /**
     * Previews only SHORT_TEXT, with a sunset string and icon, the icon also serving as the
     * ambient image; any other type gets null.
     */
    override fun getPreviewData(type: ComplicationType): ComplicationData? {
        return if (type == ComplicationType.SHORT_TEXT) {
            val image = Icon.createWithResource(this, R.drawable.ic_sunset)
            ShortTextComplicationData.Builder(
                PlainComplicationText.Builder(
                    getString(R.string.complications_provider_preview_data_sunset)
                ).build(),
                ComplicationText.EMPTY
            )
                .setMonochromaticImage(
                    MonochromaticImage.Builder(image).setAmbientImage(image).build()
                )
                .build()
        } else {
            null
        }
    }

    override fun onComplicationRequest(
        request: ComplicationRequest,
        listener: ComplicationRequestListener
    ) {
        // A single client is shared through INSTANCE. This service adds its class to the client's
        // collection under the client's lock, so concurrent additions do not interleave.
        val complicationLocationClient :
            ComplicationProviderServiceLocationClient =
            ComplicationProviderServiceLocationClient.INSTANCE.get(this)
                as ComplicationProviderServiceLocationClient
        synchronized(complicationLocationClient.lock) {
            complicationLocationClient.providerClassNames.add(
                SunriseSunsetProviderService::class.java)
        }
        val clock = DefaultClock.INSTANCE.get(this) as MonotoneClock
        // Use a particular location if one is available.
        if (FRESHNESS_THRESHOLD < ComplicationProviderServiceLocationClient.FRESHNESS_THRESHOLD_MIN) {
            throw IllegalArgumentException(
                "Freshness threshold should be larger than 300000 (5 minute in millis).")
        }
        val currentLocation: Location?
        val lastLocation = complicationLocationClient.lastLocation
        // A cached fix is used only while younger than CACHE_EXPIRATION on the client's elapsed
        // clock. For example, a fix at 1,000,000 ms seen at 5,000,000 ms is 4,000,000 ms old,
        // below 21,600,000, so it is copied.
        if (lastLocation != null &&
            complicationLocationClient.clock.elapsedRealtimeMs -
                TimeUnit.NANOSECONDS.toMillis(lastLocation.elapsedRealtimeNanos) < CACHE_EXPIRATION) {
            LogUtil.logDOrNotUser(LOCATION_CLIENT_TAG, "Returning location immediately.")
            currentLocation = Location(lastLocation)
        } else if (Settings.Global.getInt(
                complicationLocationClient.context.contentResolver, "airplane_mode_on", 0) == 1) {
            LogUtil.logDOrNotUser(LOCATION_CLIENT_TAG, "Returning last known location.")
            currentLocation = if (lastLocation == null) null else Location(lastLocation)
        } else {
            LogUtil.logDOrNotUser(LOCATION_CLIENT_TAG, "Requesting location updates.")
            // Otherwise asks the fused client for its last location. The listeners handle that
            // result later, and this request goes on with no current location, falling back to the
            // stored copy.
            val fusedLocationClient = complicationLocationClient.client
            val task = fusedLocationClient.lastLocation
            task.addOnSuccessListener(
                ComplicationProviderServiceLocationClientSuccessListener(
                    complicationLocationClient, CACHE_EXPIRATION, FRESHNESS_THRESHOLD))
            task.addOnFailureListener(
                ComplicationProviderServiceLocationClientFailureListener.INSTANCE)
            currentLocation = null
        }
        var location: Location?
        
        if (currentLocation != null) {
            // Stores the fix and converts its elapsed-realtime stamp to wall-clock time: current
            // time minus the fix's age. With current time 1,700,000,000,000 ms, elapsed now
            // 5,000,000 and the fix at 2,000,000, the age is 3,000,000, so 1,699,997,000,000 is
            // stored.
            sharedPreferences.edit().run {
                putFloat(SUNSET_SUNRISE_PREF_LATITUDE, currentLocation.latitude.toFloat())
                putFloat(SUNSET_SUNRISE_PREF_LONGITUDE, currentLocation.longitude.toFloat())
                putLong(
                        SUNSET_SUNRISE_PREF_TIME,
                        clock.currentTimeMs -
                            (clock.elapsedRealtimeMs -
                                    TimeUnit.NANOSECONDS.toMillis(currentLocation.elapsedRealtimeNanos))
                )
                // apply updates the in-memory preferences at once and writes to disk
                // asynchronously, so this request does not wait on storage.
                apply()
            }
            location = currentLocation
        } else if (sharedPreferences.contains(SUNSET_SUNRISE_PREF_LATITUDE)) {
            // Rebuilds a location from the stored copy. contains is checked only for latitude,
            // since the code above writes all three keys together.
            location = Location("");
            location.setLatitude(
                    sharedPreferences.getFloat(SUNSET_SUNRISE_PREF_LATITUDE, 0.0f).toDouble())
            location.setLongitude(
                    sharedPreferences.getFloat(SUNSET_SUNRISE_PREF_LONGITUDE, 0.0f).toDouble())
            location.setTime(
                    sharedPreferences.getLong(SUNSET_SUNRISE_PREF_TIME, 0L))
            // Stamps the rebuilt location as fixed just now, so the elapsed-age check in
            // getTextProviderData passes; its real age is judged next from the stored wall-clock
            // time.
            location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos())

            // Ensure the old location is not older than cache expiration.
            if (clock.currentTimeMs - location.time >
                CACHE_EXPIRATION) {
                // The stored copy is more than 6 hours old by wall-clock time, so the no-location
                // data is shown.
                location = null
            }
        } else {
            location = null;
        }

        if (location != null) {
            LogUtil.logD(TAG, "System Time: %d", SystemClock.elapsedRealtimeNanos())
            LogUtil.logD(TAG, "Location Time: %d", location.elapsedRealtimeNanos);
        }

        val pendingIntentBuilder =
            PendingIntentBuilder(this, request.complicationInstanceId)

        val locale = Locale.getDefault()
        val sunriseImage = Icon.createWithResource(this, R.drawable.ic_sunrise)
        val sunsetImage = Icon.createWithResource(this, R.drawable.ic_sunset)
        val noLocationImage = Icon.createWithResource(this, R.drawable.ic_location_not_available)
        val noLocationText = getString(R.string.location_not_available)
        val sunriseFormat = getString(R.string.complications_provider_sunrise_format)
        val sunsetFormat = getString(R.string.complications_provider_sunset_format)
        // Used only as the tap action of the no-location data. Its broadcast asks for all
        // complications of this provider component to update. The complication instance id as
        // request code keeps one PendingIntent per instance, and FLAG_ONE_SHOT lets it fire only
        // once.
        val launchIntent: PendingIntent =
            PendingIntent.getBroadcast(
                pendingIntentBuilder.context,
                pendingIntentBuilder.complicationId,
                Intent("android.support.wearable.complications.ACTION_REQUEST_UPDATE_ALL")
                    .putExtra(
                        "android.support.wearable.complications.EXTRA_PROVIDER_COMPONENT",
                        ComponentName(pendingIntentBuilder.context, SunriseSunsetProviderService::class.java.name)
                    )
                    .putExtra(
                        "android.support.wearable.complications.EXTRA_PENDING_INTENT",
                        PendingIntent
                            .getActivity(
                                pendingIntentBuilder.context, 0, Intent(""), 0
                            )
                    ),
                PendingIntent.FLAG_ONE_SHOT
            )
        

        // Strings, icons, the 24-hour setting and the clock are gathered here and passed in as
        // arguments.
        val data = getTextProviderData(
            request.complicationType,
            locale,
            sunriseImage,
            sunsetImage,
            noLocationImage,
            noLocationText,
            launchIntent,
            DateFormat.is24HourFormat(this),
            sunriseFormat,
            sunsetFormat,
            location,
            clock
        )

        // A RemoteException from the listener is logged and the data is dropped.
        try {
            listener.onComplicationData(data)
        } catch (e: RemoteException) {
            LogUtil.logW(TAG, e, "Failed to send complication data.");
        }
    }

    /**
     * Builds the displayed data. The checkNotNull calls throw NullPointerException on a null
     * argument, while location may be null and then leads to the no-location branch.
     */
    private fun getTextProviderData(
        complicationType: ComplicationType,
        locale: Locale,
        sunriseImage: Icon,
        sunsetImage: Icon,
        noLocationImage: Icon,
        noLocationText: String,
        launchIntent: PendingIntent,
        is24HourFormat: Boolean,
        sunriseFormat: String,
        sunsetFormat: String,
        location: Location?,
        clock: MonotoneClock
    ): ComplicationData {
        Preconditions.checkNotNull(locale)
        Preconditions.checkNotNull(sunriseImage)
        Preconditions.checkNotNull(sunsetImage)
        Preconditions.checkNotNull(noLocationImage)
        Preconditions.checkNotNull(noLocationText)
        Preconditions.checkNotNull(launchIntent)
        Preconditions.checkNotNull(sunriseFormat)
        Preconditions.checkNotNull(sunsetFormat)

        // The location counts only if its elapsed-realtime age is at most CACHE_EXPIRATION. Unlike
        // the cached-fix check in onComplicationRequest, an age of exactly 21,600,000 ms still
        // passes here.
        return if (location != null && clock.elapsedRealtimeMs -
                TimeUnit.NANOSECONDS.toMillis(location.elapsedRealtimeNanos) <= CACHE_EXPIRATION) {
            // The calendar starts at the current wall-clock time in the default time zone and is
            // handed to SolarEvents as the reference moment.
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = clock.currentTimeMs
            val latitude = location.latitude
            val longitude = location.longitude
            // The rest of today, then the start of the next day; an event of the next day counts
            // only while it is less than a day away.
            val event: `SolarEvents$SolarEvent`? =
                SolarEvents.getNextSolarEvent(latitude, longitude, calendar)
            // When SolarEvents finds no next event, the result is no data, for any complication
            // type.
            if (event == null) {
                NoDataComplicationData()
            } else {
                // Only hour and minute are overwritten, so the date and seconds stay those of the
                // current time; the formatter then renders this adjusted instant.
                calendar.set(Calendar.HOUR_OF_DAY, event.hour)
                calendar.set(Calendar.MINUTE, event.minute)
                val timeFormat = ComplicationTextUtils.shortTextTimeFormat(is24HourFormat, locale)
                val timeText: CharSequence = TimeFormatBuilder()
                    .setFormat(timeFormat)
                    .build()
                    .getText(this, calendar.timeInMillis)
                val text = PlainComplicationText.Builder(timeText).build()
                // SHORT_TEXT shows the time with a sunrise or sunset icon. Its content description
                // comes from the matching format string with the time text substituted. Other
                // types get no data.
                when (complicationType) {
                    ComplicationType.SHORT_TEXT ->
                        if (event.isSunrise) {
                            ShortTextComplicationData.Builder(
                                text,
                                PlainComplicationText.Builder(String.format(sunriseFormat, timeText)).build()
                            )
                                .setMonochromaticImage(MonochromaticImage.Builder(sunriseImage).build())
                                .build()
                        } else {
                            ShortTextComplicationData.Builder(
                                text,
                                PlainComplicationText.Builder(String.format(sunsetFormat, timeText)).build()
                            )
                                .setMonochromaticImage(MonochromaticImage.Builder(sunsetImage).build())
                                .build()
                        }
                    else -> NoDataComplicationData()
                }
            }
        } else {
            // With no usable location, short-text data is returned whatever type was requested,
            // and tapping it sends the update-all broadcast.
            ShortTextComplicationData.Builder(
                PlainComplicationText.Builder(noLocationText).build(),
                ComplicationText.EMPTY
            )
                .setMonochromaticImage(MonochromaticImage.Builder(noLocationImage).build())
                .setTapAction(launchIntent)
                .build()
        }
    }
}
