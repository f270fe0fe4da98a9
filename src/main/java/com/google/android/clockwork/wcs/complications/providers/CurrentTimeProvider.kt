/*
 * Supplies a short-text complication showing the current time, titled with the day and month. Live
 * requests send TimeFormatComplicationText built from locale-specific patterns, so the time is
 * formatted when rendered, not sent as a fixed string. Previews use fixed string resources
 * instead. Types other than SHORT_TEXT are logged and answered with NoDataComplicationData for
 * requests or null for previews.
 */
package com.google.android.clockwork.wcs.complications.providers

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
import com.google.android.wearable.app.R
import com.google.android.wearable.libraries.steampack.googlecomplicationsprovider.GoogleComplicationProviderService
import java.util.Locale

/**
 * A complication provider that provides SHORT_TEXT complication data showing the current time,
 * titled with the day and month.
 */
open class CurrentTimeProvider : GoogleComplicationProviderService() {

    override fun getPreviewData(type: ComplicationType): ComplicationData? {
        return when (type) {
            ComplicationType.SHORT_TEXT -> {
                // Preview strings are fixed samples, so a preview never shows the actual time.
                val title = getString(R.string.complications_preview_data_day_of_month)
                val content = getString(R.string.complications_preview_data_current_time)
                ShortTextComplicationData.Builder(
                    PlainComplicationText.Builder(content).build(),
                    ComplicationText.EMPTY
                )
                    .setTitle(PlainComplicationText.Builder(title).build())
                    .build()
            }
            else -> {
                LogUtil.logW(TAG, "Unexpected complicationType :$type")
                null
            }
        }
    }

    override fun onComplicationRequest(
        request: ComplicationRequest,
        listener: ComplicationRequestListener
    ) {
        // Locale and the 24-hour preference are read on every request, so a settings change shows
        // on the next update.
        val locale = Locale.getDefault()
        val is24Hours = DateFormat.is24HourFormat(this)
        try {
            listener.onComplicationData(
                when (request.complicationType) {
                    ComplicationType.SHORT_TEXT -> {
                        // The time pattern depends on is24Hours and the locale; the day-and-month
                        // title pattern depends only on the locale.
                        val dayFormat = ComplicationTextUtils.shortTextDayMonthFormat(locale)
                        val timeFormat = ComplicationTextUtils.shortTextTimeFormat(is24Hours, locale)
                        ShortTextComplicationData.Builder(
                            TimeFormatComplicationText.Builder(timeFormat).build(),
                            ComplicationText.EMPTY
                        )
                            .setTitle(TimeFormatComplicationText.Builder(dayFormat).build())
                            .build()
                    }
                    else -> {
                        LogUtil.logW(
                            "CurrentTimeBuilder",
                            "Unexpected complication type ${request.complicationType}"
                        )
                        // Requests of other types still get a reply, so the listener is called for
                        // every request that reaches this point.
                        NoDataComplicationData()
                    }
                }
            )

        } catch (e: RemoteException) {
            // A delivery failure is only logged; nothing is retried here.
            LogUtil.logW(TAG, e, "Failed to send complication data.")
        }
    }

    companion object {
        private const val TAG = "CurrentTimeProvider"
    }
}
