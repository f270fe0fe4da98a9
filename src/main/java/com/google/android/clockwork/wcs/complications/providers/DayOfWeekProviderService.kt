/*
 * Serves a short-text complication with today's abbreviated weekday, such as TH. Tapping it opens
 * the agenda of the calendar package named in resources. getPreviewData returns a fixed sample
 * from a resource string for the picker. onComplicationRequest sends a time-format pattern chosen
 * by ComplicationTextUtils for the default locale, so the weekday is formatted from the current
 * time when drawn. Only SHORT_TEXT is served; any other type gets a null preview and
 * NoDataComplicationData.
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

/** Calendar Day Of Week, i.e "TH" */
open class DayOfWeekProviderService : Hilt_DayOfWeekProviderService() {
    override fun getPreviewData(type: ComplicationType): ComplicationData? {
        return when (type) {
            ComplicationType.SHORT_TEXT -> {
                // Unlike the day-of-month preview there is no title; the sample is a single
                // resource string.
                val content = PlainComplicationText.Builder(getString(R.string.complications_preview_data_day_of_week)).build()
                ShortTextComplicationData.Builder(content, /* contentDescription= */ ComplicationText.EMPTY).build()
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
        val tapAction = PendingIntentBuilder(this, request.complicationInstanceId)
                .buildPendingIntentForAgenda(calendarPackage)
        try {
            listener.onComplicationData(
                    when (request.complicationType) {
                        ComplicationType.SHORT_TEXT -> {
                            // The pattern is picked from the locale at request time and sent as a
                            // fixed string, so a later locale change only takes effect on the next
                            // request.
                            val shortDayOfWeekFormat = ComplicationTextUtils.shortTextDayOfWeekFormat(locale)
                            ShortTextComplicationData.Builder(TimeFormatComplicationText.Builder(shortDayOfWeekFormat).build(), ComplicationText.EMPTY)
                                    .setTapAction(tapAction)
                                    .build()
                        }
                        else -> {
                            LogUtil.logW("DayOfWeekBuilder", "Unexpected complication type " + request.complicationType)
                            // Fallback for unsupported types, so the listener still receives an
                            // answer.
                            NoDataComplicationData()
                        }
                    })
        } catch (e: RemoteException) {
            // A delivery failure is logged and dropped, with no retry.
            LogUtil.logW(TAG, e, "Failed to send complication data.")
        }
    }

    companion object {
        private val TAG = "DayOfWeekProvider"
    }
}
