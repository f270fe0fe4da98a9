/*
 * Supplies a short-text complication with the weekday as title and the day with month as text. A
 * tap on it opens the agenda. Each request makes a PendingIntentBuilder for this service and the
 * slot's instance id. It asks that builder for an agenda intent for the package in the
 * calendar_package resource. The text uses locale patterns that are formatted when rendered.
 * Previews use fixed sample strings and no tap action, and other types get NoDataComplicationData
 * or null.
 */
package com.google.android.clockwork.wcs.complications.providers

import android.os.RemoteException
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
import com.google.android.clockwork.wcs.complications.providers.utils.PendingIntentBuilder
import com.google.android.wearable.app.R
import java.util.Locale

/** Provider for day and date. */
open class DayAndDateProviderService : Hilt_DayAndDateProviderService() {

    override fun getPreviewData(type: ComplicationType): ComplicationData? {
        return when (type) {
            ComplicationType.SHORT_TEXT -> {
                // Fixed sample strings stand in for the live weekday and date, which need a real
                // time to format.
                val title = getString(R.string.complications_preview_data_day_of_week)
                val content = getString(R.string.complications_preview_data_day_of_month)
                ShortTextComplicationData.Builder(
                    PlainComplicationText.Builder(content).build(),
                    ComplicationText.EMPTY
                )
                    .setTitle(PlainComplicationText.Builder(title).build())
                    .build()
            }
            else -> {
                LogUtil.logW(
                    TAG, "Unexpected complicationType: $type"
                )
                // Previews of unsupported types return null, while live requests of such types get
                // NoDataComplicationData.
                null
            }
        }
    }

    override fun onComplicationRequest(
        request: ComplicationRequest,
        listener: ComplicationRequestListener
    ) {
        // The pending intent is built before the type is checked, so it is created even for
        // requests that end in NoDataComplicationData.
        val packageName = getString(R.string.calendar_package)
        val locale = Locale.getDefault()
        val pendingIntentBuilder =
            PendingIntentBuilder(this, request.complicationInstanceId)
        val pendingIntent = pendingIntentBuilder.buildPendingIntentForAgenda(packageName)
        try {
            listener.onComplicationData(
                when (request.complicationType) {
                    ComplicationType.SHORT_TEXT -> {
                        // Both patterns depend only on the locale: the weekday for the title and
                        // the day with month for the main text.
                        val dayFormat = ComplicationTextUtils.shortTextDayOfWeekFormat(locale)
                        val dateFormat = ComplicationTextUtils.shortTextDayMonthFormat(locale)
                        // The date text is the main content and the weekday is set as the title,
                        // so the two appear together in one slot.
                        ShortTextComplicationData.Builder(
                            TimeFormatComplicationText.Builder(dateFormat).build(),
                            ComplicationText.EMPTY
                        )
                            .setTitle(TimeFormatComplicationText.Builder(dayFormat).build())
                            .setTapAction(pendingIntent)
                            .build()
                    }
                    else -> {
                        LogUtil.logW(
                            "DayAndDateBuilder",
                            "Unexpected complication type ${request.complicationType}"
                        )
                        NoDataComplicationData()
                    }
                }
            )
        } catch (e: RemoteException) {
            // A delivery failure is only logged; the pending intent built above is not used again.
            LogUtil.logW(TAG, e, "Failed to send complication data.")
        }
    }

    companion object {
        private const val TAG = "DayAndDateProvider"
    }
}
