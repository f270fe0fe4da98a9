/*
 * Supplies a short-text world clock complication that shows the current time in one chosen time
 * zone, with a city code as its title. Preview data is built from fixed string resources. For a
 * real request, onComplicationRequest collects the values that need the service context: the world
 * clock package resource, the 24-hour setting, the locale, the package manager and the
 * per-instance settings store. It passes them to createData, which resolves the time zone and
 * calls createTapAction to pick the tap target. createData and createTapAction are pure companion
 * functions, so they never touch the service itself.
 */
package com.google.android.clockwork.wcs.complications.providers

import android.app.PendingIntent
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.RemoteException
import android.text.format.DateFormat
import androidx.wear.complications.ComplicationProviderService.ComplicationRequestListener
import androidx.wear.complications.ComplicationRequest
import androidx.wear.complications.data.ComplicationData
import androidx.wear.complications.data.ComplicationText
import androidx.wear.complications.data.ComplicationType
import androidx.wear.complications.data.NoDataComplicationData
import androidx.wear.complications.data.PlainComplicationText
import androidx.wear.complications.data.ShortTextComplicationData
import androidx.wear.complications.data.TimeFormatComplicationText
import com.google.android.clockwork.common.logging.LogUtil
import com.google.android.clockwork.common.wearable.complication.ComplicationTextUtils
import com.google.android.clockwork.wcs.complications.providers.utils.ComplicationProviderSettings
import com.google.android.clockwork.wcs.complications.providers.utils.PendingIntentBuilder
import com.google.android.wearable.app.R
import java.util.Locale
import java.util.TimeZone

class WorldClockProviderService : Hilt_WorldClockProviderService() {
    /**
     * Only SHORT_TEXT has a preview; any other type is logged and gets null, so no preview is
     * offered for it.
     */
    override fun getPreviewData(type: ComplicationType):
        ComplicationData? =
            when (type) {
            // The preview uses a fixed resource string in place of a live time and needs no stored
            // time zone.
            ComplicationType.SHORT_TEXT -> ShortTextComplicationData.Builder(PlainComplicationText.Builder(
                    getString(R.string.complications_preview_data_current_time)).build(),
                    ComplicationText.EMPTY).setTitle(
                    PlainComplicationText.Builder(
                            getString(R.string.complications_preview_data_world_clock)).build()).build()
            else -> {
                LogUtil.logW(TAG, "Unexpected complicationType :$type")
                null
            }
        }

    override fun onComplicationRequest(
        request: ComplicationRequest,
        listener: ComplicationRequestListener
    ) {
        // This component identifies the provider in the fallback tap action, and its package is
        // the target of the time zone chooser intent.
        val complicationComponent = ComponentName(this, WorldClockProviderService::class.java)
        val instanceId = request.complicationInstanceId
        val pendingIntentBuilder = PendingIntentBuilder(this, instanceId)
        // Per-instance values saved under this settings name are read in createData through the
        // keys key_time_zone_id and key_time_zone_code.
        val providerSettings = ComplicationProviderSettings(
                "wcs.complications.providers.WorldClockProviderService", this)
        val defaultLocale = Locale.getDefault()
        val packageManager = packageManager
        // A RemoteException from the listener is only logged, so that request gets no data at all.
        try {
            listener.onComplicationData(createData(
                    this.getString(
                            R.string.world_clock_package),
                    instanceId,
                    request.complicationType,
                    DateFormat.is24HourFormat(this), pendingIntentBuilder, complicationComponent,
                    providerSettings, defaultLocale, packageManager))
        } catch (e: RemoteException) {
            LogUtil.logW(TAG, e, "Failed to send complication data.")
        }
    }

    companion object {
        private const val TAG = "WorldClockProvider"

        /**
         * Only SHORT_TEXT is built; every other type gets NoDataComplicationData after a warning.
         */
        private fun createData(
            worldClockPackage: String, instanceId: Int,
            type: ComplicationType, is24HourFormat: Boolean,
            pendingIntentBuilder: PendingIntentBuilder,
            complicationComponent: ComponentName,
            providerSettings: ComplicationProviderSettings, locale: Locale,
            packageManager: PackageManager): ComplicationData {
            return when (type) {
            ComplicationType.SHORT_TEXT -> {
                // Both values are stored per complication instance; the code becomes the title and
                // both are passed to the tap action.
                var timeZoneId = providerSettings.getValue(instanceId, "key_time_zone_id")
                var timeZoneCode = providerSettings.getValue(instanceId, "key_time_zone_code")
                // The fallback runs only when no zone id is stored, and it then also replaces
                // whatever code was read.
                if (timeZoneId == null) {
                    val defaultTimeZone = TimeZone.getDefault()
                    val londonTimeZone = TimeZone.getTimeZone("Europe/London")
                    // rawOffset ignores daylight saving. A device whose raw offset is 0, the same
                    // as London's, gets New York so that the complication differs from local time;
                    // a device at +60 minutes gets London.
                    timeZoneId = if (defaultTimeZone.rawOffset == londonTimeZone.rawOffset) {
                        "America/New_York"
                    } else {
                        "Europe/London"
                    }
                    // The code is derived from the chosen id: NYC for New York and LON for
                    // anything else.
                    timeZoneCode = if ("America/New_York" != timeZoneId) "LON" else "NYC"
                }
                val timeZone = TimeZone.getTimeZone(timeZoneId)
                // TimeFormatComplicationText is evaluated when it is displayed, so the time keeps
                // updating in the given zone; shortTextTimeFormat picks the pattern from the
                // 24-hour flag and the locale.
                return ShortTextComplicationData.Builder(
                        TimeFormatComplicationText.Builder(
                                ComplicationTextUtils
                                        .shortTextTimeFormat(is24HourFormat, locale))
                                .setTimeZone(timeZone)
                                .build(),
                        ComplicationText.EMPTY).setTitle(
                        PlainComplicationText.Builder(
                                timeZoneCode).build()).setTapAction(
                        createTapAction(instanceId, worldClockPackage, timeZoneId, timeZoneCode,
                                pendingIntentBuilder, complicationComponent, packageManager)).build()
            }
            else -> {
                LogUtil.logW("WorldClockDataBuilder", "Unexpected complication type $type")
                NoDataComplicationData()
            }
            }
        }

        /**
         * Opens the world clock app if it can handle the request, otherwise the time zone chooser
         * of this provider.
         */
        private fun createTapAction(
            instanceId: Int, worldClockPackage: String, timeZoneId: String?,
            timeZoneCode: String?, pendingIntentBuilder: PendingIntentBuilder,
            complicationComponent: ComponentName,
            packageManager: PackageManager): PendingIntent? {
            // An empty package resource skips the world clock app entirely and goes straight to
            // the chooser.
            if (worldClockPackage.isNotEmpty()) {
                val worldClockIntent = Intent("com.google.android.wearable.action.SHOW_WORLD_CLOCK_UI")
                worldClockIntent.setPackage(worldClockPackage)
                worldClockIntent.addCategory("android.intent.category.DEFAULT")
                // resolveActivity returns null when no activity in that package accepts this
                // action with the DEFAULT category; that case is logged and falls through to the
                // chooser.
                if (packageManager.resolveActivity(worldClockIntent, 0) != null) {
                    val extras = Bundle()
                    // The stored or fallback zone is handed to the world clock app so it can open
                    // on that city.
                    extras.putString("timeZoneCode", timeZoneCode)
                    extras.putString("timeZoneId", timeZoneId)
                    return pendingIntentBuilder.buildPendingIntent(
                            "com.google.android.wearable.action.SHOW_WORLD_CLOCK_UI",
                            worldClockPackage, "android.intent.category.DEFAULT", extras)
                }
                LogUtil.logD("WorldClockDataBuilder",
                        "Could not resolve world clock activity component.")
            }
            // The fallback opens this provider's own configuration, passing the instance id, the
            // fixed type value 3 and this component as the provider being configured.
            val extras = Bundle()
            extras.putInt("android.support.wearable.complications.EXTRA_CONFIG_COMPLICATION_ID",
                    instanceId)
            extras.putInt("android.support.wearable.complications.EXTRA_CONFIG_COMPLICATION_TYPE", 3)
            extras.putParcelable("android.support.wearable.complications.EXTRA_CONFIG_PROVIDER_COMPONENT",
                    complicationComponent)
            // The chooser intent is sent to the provider's own package with the PROVIDER_CONFIG
            // category.
            return pendingIntentBuilder.buildPendingIntent(
                    "com.google.android.clockwork.wcs.complications.providers.ACTION_CHOOSE_TIMEZONE",
                    complicationComponent.packageName,
                    "android.support.wearable.complications.category.PROVIDER_CONFIG", extras)
        }
    }
}
