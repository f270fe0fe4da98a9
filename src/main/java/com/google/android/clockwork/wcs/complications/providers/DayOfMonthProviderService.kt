/*
 * Serves a short-text complication showing today's day of month with the abbreviated month as its
 * title, for example 04 over APR. Tapping it opens the agenda of the calendar package named in
 * resources. The system calls getPreviewData for a static sample built from resource strings, and
 * onComplicationRequest for live data. The live text is a time-format pattern, so the date is
 * rendered from the clock when drawn rather than fixed at request time. Only SHORT_TEXT is
 * handled; other types get a null preview and NoDataComplicationData as live data.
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

/** Calendar Day Of Month. i.e. "04 APR" */
open class DayOfMonthProviderService : Hilt_DayOfMonthProviderService() {
    override fun getPreviewData(type: ComplicationType): ComplicationData? {
        return when (type) {
            ComplicationType.SHORT_TEXT -> {
                // The preview uses fixed resource strings rather than the current date, so the
                // picker always shows the same sample.
                val titleText = PlainComplicationText.Builder(getString(R.string.complications_preview_data_month)).build()
                val dateText = PlainComplicationText.Builder(getString(R.string.complications_preview_data_date)).build()
                ShortTextComplicationData.Builder(dateText, /* contentDescription= */ ComplicationText.EMPTY)
                    .setTitle(titleText)
                    .build()
            }
            else -> {
                LogUtil.logW(TAG, "Unexpected complicationType: " + type)
                null
            }
        }
    }

    override fun onComplicationRequest(request: ComplicationRequest, listener: ComplicationRequestListener) {
        val calendarPackage = this.getString(R.string.calendar_package)
        val locale = Locale.getDefault()
        // The tap action is keyed by complicationInstanceId and built before the type check, so it
        // is created even when the request ends in NoDataComplicationData.
        val tapAction = PendingIntentBuilder(this, request.complicationInstanceId)
                .buildPendingIntentForAgenda(calendarPackage)
        try {
            listener.onComplicationData(
                    when (request.complicationType) {
                        ComplicationType.SHORT_TEXT -> {
                            // The short format looks like: 04 APR.
                            val shortTextDateFormat = ComplicationTextUtils.bestShortTextDateFormat(
                                    arrayOf("dd", "d"), // The preferred day of month format (dd) and a fall-back (d).
                                    "dd", // dd is just a fall-back.
                                    locale)
                            // The chosen pattern is kept as a pattern, not a formatted string:
                            // TimeFormatComplicationText formats it against the current time
                            // whenever the complication is drawn, so the day changes at midnight
                            // without a new request.
                            val dayOfMonth = TimeFormatComplicationText.Builder(shortTextDateFormat).build()

                            // The title gets the same treatment, with the text form MMM listed
                            // before the numeric MM and M, and MM passed as the fallback pattern.
                            val shortMonthFormat = ComplicationTextUtils.bestShortTextDateFormat(
                                    arrayOf("MMM", "MM", "M"), // The preferred short month text format (MMM) and fall-back (MM, M)
                                    "MM", // MM is just a fall-back.
                                    locale)
                            ShortTextComplicationData.Builder(dayOfMonth, /* contentDescription = */ ComplicationText.EMPTY)
                                    .setTitle(TimeFormatComplicationText.Builder(shortMonthFormat).build())
                                    .setTapAction(tapAction)
                                    .build()
                        }
                        else -> {
                            LogUtil.logW("DayOfMonthBuilder", "Unexpected complication type " + request.complicationType)
                            // An unsupported type still gets an answer, NoDataComplicationData,
                            // instead of leaving the request unanswered.
                            NoDataComplicationData()
                        }
                    })
        } catch (e: RemoteException) {
            // A RemoteException while delivering the data is only logged; there is no retry.
            LogUtil.logW(TAG, e, "Failed to send complication data.")
        }
    }

    companion object {
        private val TAG = "DayOfMonthProvider"
    }
}
