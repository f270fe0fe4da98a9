/*
 * Serves battery complications: each request reads the sticky battery-changed broadcast and
 * converts level and scale to a percentage. The result becomes short text, long text, ranged value
 * or monochromatic image data. buildComplicationData is shared by live requests and previews. It
 * makes a fresh BatteryDataBuilder from the lazily injected factory, the instance id and a
 * ResourceSupplier wrapping this service. A tap action to battery saver settings is attached only
 * when an activity in the chosen package resolves that intent. Unsupported types get
 * NoDataComplicationData, and an invalid reading yields null.
 */
package com.google.android.clockwork.wcs.complications.providers

import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.drawable.Icon
import android.os.BatteryManager
import android.os.RemoteException
import android.provider.Settings
import android.text.TextUtils
import androidx.wear.complications.ComplicationProviderService.ComplicationRequestListener
import androidx.wear.complications.ComplicationRequest
import androidx.wear.complications.data.ComplicationData
import androidx.wear.complications.data.ComplicationType
import androidx.wear.complications.data.LongTextComplicationData
import androidx.wear.complications.data.MonochromaticImage
import androidx.wear.complications.data.MonochromaticImageComplicationData
import androidx.wear.complications.data.NoDataComplicationData
import androidx.wear.complications.data.PlainComplicationText
import androidx.wear.complications.data.RangedValueComplicationData
import androidx.wear.complications.data.ShortTextComplicationData
import com.google.android.clockwork.common.logging.LogUtil
import com.google.android.clockwork.wcs.complications.providers.utils.PendingIntentBuilder
import com.google.android.wearable.app.R
import dagger.Lazy
import java.util.Locale
import javax.inject.Inject

/** Provider for the battery state.  */
open class BatteryProviderService : Hilt_BatteryProviderService() {

    /**
     * Lazy defers creating the factory until data is first built; the factory supplies the
     * IntentVerifier whose PackageManager performs the tap-action lookup.
     */
    @Inject
    lateinit var batteryDataBuilderFactory: Lazy<BatteryDataBuilderFactory>

    override fun onComplicationRequest(
        request: ComplicationRequest,
        listener: ComplicationRequestListener
    ) {
        val complicationType = request.complicationType
        val complicationInstanceId = request.complicationInstanceId
        // Registering a null receiver for ACTION_BATTERY_CHANGED only returns the last sticky
        // broadcast without subscribing; the !! throws if none exists.
        val batteryStatus =
            registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))!!
        // A missing level defaults to -1, which buildComplicationData rejects with null.
        val level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
        val scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
        val complicationData =
            buildComplicationData(complicationType, complicationInstanceId, level, scale)
        // A RemoteException from the listener is logged, and the update for this request is
        // dropped.
        try {
            listener.onComplicationData(complicationData)
        } catch (re: RemoteException) {
            LogUtil.logW("BatteryProviderService", re, "Failed to send complication data.")
        }
    }

    /**
     * Previews use a full reading of 255 out of 255, which gives 100%, and instance id 0 for the
     * pending intent.
     */
    override fun getPreviewData(type: ComplicationType): ComplicationData? =
        buildComplicationData(type, 0, 255, 255)

    private fun buildComplicationData(
        complicationType: ComplicationType,
        complicationInstanceId: Int,
        level: Int,
        scale: Int
    ): ComplicationData? {
        val factory = batteryDataBuilderFactory.get()
        // The builder is created before the reading is validated, so the factory and verifier are
        // resolved even when null is returned.
        val builder = BatteryDataBuilder(
            factory.intentVerifierProvider.get() as IntentVerifier,
            PendingIntentBuilder(this, complicationInstanceId),
            ResourceSupplier(this)
        )
        val packageName = getString(R.string.battery_package)
        if (!TextUtils.isEmpty(packageName) && !packageName.isEmpty()) {
            builder.batterySaverSettingsPackage = packageName
        }
        // A scale of 0 would divide by zero, and a negative level means no reading; both return
        // null instead of data.
        if (scale == 0 || level < 0) {
            return null
        }
        // Example: level 45 and scale 60 give fraction 0.75, percent 75.0 and text "75%", because
        // %.0f drops the decimals in the default locale.
        val fraction = level.toFloat() / scale
        val percent = fraction * 100.0f
        val text = String.format(Locale.getDefault(), "%.0f%%", percent)

        // Only offer a tap action when the battery saver settings screen can be resolved.
        val settingsIntent = Intent(Settings.ACTION_BATTERY_SAVER_SETTINGS)
            .setPackage(builder.batterySaverSettingsPackage)
            .addCategory(Intent.CATEGORY_DEFAULT)
        // MATCH_DEFAULT_ONLY matches only activities accepting CATEGORY_DEFAULT; if none match,
        // tapAction stays null and no slot gets a tap action.
        val tapAction =
            if (!builder.intentVerifier.packageManager
                    .queryIntentActivities(settingsIntent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty()
            ) {
                // Uses the same action, package and category as the probe intent above.
                builder.pendingIntentBuilder.buildPendingIntent(
                    Settings.ACTION_BATTERY_SAVER_SETTINGS,
                    builder.batterySaverSettingsPackage,
                    Intent.CATEGORY_DEFAULT,
                    null
                )
            } else {
                null
            }

        // The text and ranged types always show the full battery icon whatever the level; only
        // MONOCHROMATIC_IMAGE picks an icon from the fraction.
        return when (complicationType) {
            ComplicationType.SHORT_TEXT -> {
                val shortTextBuilder = ShortTextComplicationData.Builder(
                    PlainComplicationText.Builder(text).build(),
                    builder.createTextDescription(text)
                )
                    .setMonochromaticImage(
                        MonochromaticImage.Builder(builder.resourceSupplier.getFullBatteryIcon(false))
                            .setAmbientImage(builder.resourceSupplier.getFullBatteryIcon(true))
                            .build()
                    )
                if (tapAction != null) {
                    shortTextBuilder.setTapAction(tapAction)
                }
                shortTextBuilder.build()
            }
            ComplicationType.LONG_TEXT -> {
                // Long text uses the full description both as the text shown and as the content
                // description.
                val longTextBuilder = LongTextComplicationData.Builder(
                    builder.createTextDescription(text),
                    builder.createTextDescription(text)
                )
                    .setMonochromaticImage(
                        MonochromaticImage.Builder(builder.resourceSupplier.getFullBatteryIcon(false))
                            .setAmbientImage(builder.resourceSupplier.getFullBatteryIcon(true))
                            .build()
                    )
                if (tapAction != null) {
                    longTextBuilder.setTapAction(tapAction)
                }
                longTextBuilder.build()
            }
            ComplicationType.RANGED_VALUE -> {
                // The value is the percentage on a 0 to 100 range, not the raw fraction, with the
                // short percent text shown beside it.
                val rangedValueBuilder = RangedValueComplicationData.Builder(
                    percent,
                    0.0f,
                    100.0f,
                    builder.createTextDescription(text)
                )
                    .setMonochromaticImage(
                        MonochromaticImage.Builder(builder.resourceSupplier.getFullBatteryIcon(false))
                            .setAmbientImage(builder.resourceSupplier.getFullBatteryIcon(true))
                            .build()
                    )
                    .setText(PlainComplicationText.Builder(text).build())
                if (tapAction != null) {
                    rangedValueBuilder.setTapAction(tapAction)
                }
                rangedValueBuilder.build()
            }
            ComplicationType.MONOCHROMATIC_IMAGE -> {
                // Passes the fraction (0 to 1), which is the scale the thresholds in
                // getIconForBatteryFraction expect.
                val image = MonochromaticImage.Builder(builder.getIconForBatteryFraction(fraction, false))
                    .setAmbientImage(builder.getIconForBatteryFraction(fraction, true))
                    .build()
                val imageBuilder = MonochromaticImageComplicationData.Builder(
                    image,
                    builder.createTextDescription(text)
                )
                if (tapAction != null) {
                    imageBuilder.setTapAction(tapAction)
                }
                imageBuilder.build()
            }
            else -> {
                // Any other type is logged and answered with NoDataComplicationData rather than
                // null.
                LogUtil.logW("BatteryDataBuilder", "Unexpected complication type $complicationType")
                NoDataComplicationData()
            }
        }
    }

    /** Supplies the icons and resources for the battery complication data.  */
    class ResourceSupplier(val service: BatteryProviderService) {
        /**
         * This full icon also serves as the fixed icon for the short text, long text and ranged
         * value data.
         */
        fun getFullBatteryIcon(inAmbientMode: Boolean): Icon {
            return if (inAmbientMode) {
                iconFor(com.google.android.wearable.app.R.drawable.ic_battery_full_burn_protect_vector)
            } else {
                iconFor(R.drawable.quantum_gm_ic_battery_std_vd_theme_24)
            }
        }

        /** Builds an icon with the specified resource.  */
        fun iconFor(resourceId: Int): Icon {
            // Icons are created from resources in the service's own package.
            return Icon.createWithResource(service, resourceId)
        }
    }
}
