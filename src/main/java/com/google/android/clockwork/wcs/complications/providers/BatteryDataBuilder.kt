/*
 * Holds what a battery complication needs and turns a battery reading into its accessible text and
 * icon. BatteryProviderService creates one per request and may overwrite the settings package. It
 * then reads the fields and calls these methods while assembling the complication data.
 */
package com.google.android.clockwork.wcs.complications.providers

import android.graphics.drawable.Icon
import androidx.wear.complications.data.ComplicationText
import androidx.wear.complications.data.PlainComplicationText
import com.google.android.clockwork.wcs.complications.providers.BatteryProviderService.ResourceSupplier
import com.google.android.clockwork.wcs.complications.providers.utils.PendingIntentBuilder
import com.google.android.wearable.app.R

class BatteryDataBuilder(
    val intentVerifier: IntentVerifier,
    val pendingIntentBuilder: PendingIntentBuilder,
    val resourceSupplier: ResourceSupplier
) {
    /**
     * Package targeted by the battery saver settings intent; BatteryProviderService replaces this
     * default when its battery_package resource is non-empty.
     */
    var batterySaverSettingsPackage = "com.google.android.apps.wearable.settings"

    /**
     * Inserts the title into the battery_description resource, so that format string must hold a
     * placeholder for it.
     */
    fun createTextDescription(title: String): ComplicationText {
        val string =
            String.format(resourceSupplier.service.resources.getString(R.string.battery_description), title)
        return PlainComplicationText.Builder(string).build()
    }

    /**
     * Chooses a bucket by upper bound: 0.25 falls under 0.3, 0.45 under 0.5 and 0.75 under 0.9,
     * while 0.9 or more gets the full icon. Each bucket has a separate drawable for ambient mode.
     */
    fun getIconForBatteryFraction(power: Float, inAmbientMode: Boolean): Icon {
        return if (power < 0.3f) {
            if (inAmbientMode) {
                resourceSupplier.iconFor(com.google.android.wearable.app.R.drawable.ic_battery_30_burn_protect_vector)
            } else {
                resourceSupplier.iconFor(R.drawable.quantum_gm_ic_battery_30_vd_theme_24)
            }
        } else if (power < 0.5f) {
            if (inAmbientMode) {
                resourceSupplier.iconFor(com.google.android.wearable.app.R.drawable.ic_battery_50_burn_protect_vector)
            } else {
                resourceSupplier.iconFor(R.drawable.quantum_gm_ic_battery_50_vd_theme_24)
            }
        } else if (power < 0.9f) {
            if (inAmbientMode) {
                resourceSupplier.iconFor(com.google.android.wearable.app.R.drawable.ic_battery_90_burn_protect_vector)
            } else {
                resourceSupplier.iconFor(R.drawable.quantum_gm_ic_battery_90_vd_theme_24)
            }
        } else {
            resourceSupplier.getFullBatteryIcon(inAmbientMode)
        }
    }
}
