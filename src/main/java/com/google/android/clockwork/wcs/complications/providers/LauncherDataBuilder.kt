package com.google.android.clockwork.wcs.complications.providers

import androidx.annotation.DrawableRes
import androidx.wear.complications.data.ComplicationText
import androidx.wear.complications.data.PlainComplicationText

/**
 * Shared helpers for the launcher complication's label.
 */
internal object LauncherDataBuilder {
    /** Metadata for an application to launch  */
    class AppLauncherInfo(
            val appLabel: CharSequence,
            @field:DrawableRes val iconRes: Int?)

    /** Returns the label of the app to launch, or the fallback label if there is no app  */
    fun getAppLabel(appInfo: AppLauncherInfo?, fallbackLabel: String): ComplicationText {
        /**
         * With no app info, for example no app chosen or the app not found, the fallback label is
         * shown instead.
         */
        val appLabel: CharSequence = appInfo?.appLabel ?: fallbackLabel
        return PlainComplicationText.Builder(appLabel).build()
    }
}
