/*
 * Provides a clock complication. onRequestData reads the default locale and the 12- or 24-hour
 * setting. For ordinal 3 it sends time-format text as main text and day-of-week format text as
 * title, with no tap intent. Any other kind gets NoDataComplicationData. createComplicationData
 * returns a preview built from the complication's name string for ordinal 3 and null otherwise.
 */
package com.google.android.clockwork.home.complications.providers;

import android.os.RemoteException;
import android.text.format.DateFormat;

import java.util.Locale;

import androidx.wear.complications.ComplicationProviderService;
import androidx.wear.complications.data.ComplicationData;
import androidx.wear.complications.data.NoDataComplicationData;

import unnamed.ActionUtils;
import unnamed.ComplicationActions;
import unnamed.ComplicationDataBuilder2;
import androidx.wear.complications.data.ComplicationType;
import unnamed.ComplicationService;
import unnamed.ComplicationTextUtils;
import androidx.wear.complications.data.ComplicationText;
import unnamed.LogUtil;
import unnamed.RecyclerItemDecoration;

/**
 * Complication data source that provides the current time.
 */
@Deprecated
public class CurrentTimeProvider extends ComplicationService {
    @Override
    public final void onRequestData(ComplicationDataBuilder2 request, ComplicationProviderService.ComplicationRequestListener callback) {
        Locale locale = Locale.getDefault();
        // The 12- or 24-hour choice is read on every request, so a change in the setting shows up
        // at the next request.
        boolean is24HourFormat = DateFormat.is24HourFormat(this);
        try {
            Object dataType = request.complicationType;
            ComplicationData data;
            // Only ordinal 3 produces data; every other kind is answered with a NoDataComplicationData.
            switch (((ComplicationType) dataType).ordinal()) {
                case 3:
                    {
                        String titleFormat = com.google.android.clockwork.common.wearable.complication.ComplicationTextUtils.shortTextDayOfWeekFormat(locale);
                        String timeFormat = com.google.android.clockwork.common.wearable.complication.ComplicationTextUtils.shortTextTimeFormat(is24HourFormat, locale);
                        // The format patterns are passed in, not formatted times, so the text is
                        // built from the pattern rather than a fixed time string.
                        ComplicationText timeText = ComplicationTextUtils.createTimeComplicationText(timeFormat, null);
                        data = ComplicationActions.newPendingIntentAction(timeText, ComplicationText.EMPTY, null,
                                null, ComplicationTextUtils.createTimeComplicationText(titleFormat, null), null);
                        break;
                    }
                default:
                    {
                        NoDataComplicationData noData = new NoDataComplicationData();
                        LogUtil.warn("CurrentTimeBuilder", "Unexpected complication type " + dataType);
                        data = noData;
                        break;
                    }
            }
            // A RemoteException while sending is logged and not rethrown.
            callback.onComplicationData(data);
        } catch (RemoteException e) {
            LogUtil.warnWithThrowable(
                    "CurrentTimeProvider", e, "Failed to send complication data.");
        }
    }

    @Override
    public final ComplicationData createComplicationData(ComplicationType complicationType) {
        // The preview shows the localized complication name as plain text, with no tap intent.
        switch (complicationType.ordinal()) {
            case 3:
                return ComplicationActions.newPendingIntentAction(
                        RecyclerItemDecoration.toPlainTextComplication(getString(R.string.current_time_complication_name)),
                        ComplicationText.EMPTY, null,
                        null, null, null);
            default:
                // Any kind other than ordinal 3 gets null here, not the NoDataComplicationData
                // used in onRequestData.
                LogUtil.warn("CurrentTimeProvider", "Unexpected complicationType :" + complicationType);
                return null;
        }
    }
}
