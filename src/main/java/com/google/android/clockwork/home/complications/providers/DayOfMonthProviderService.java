/*
 * Provides a day-of-month complication. On each request it builds a calendar PendingIntent for the
 * complication id. For ordinal 3 it picks locale-suited day and month patterns through
 * bestShortTextDateFormat and sends them as main text and title. Other kinds get
 * NoDataComplicationData, and a RemoteException while sending is logged. createComplicationData
 * returns a name-only preview for ordinal 3 and null for other kinds.
 */
package com.google.android.clockwork.home.complications.providers;

import android.app.PendingIntent;
import android.os.RemoteException;

import java.util.Locale;

import androidx.wear.complications.ComplicationProviderService;
import androidx.wear.complications.data.ComplicationData;
import androidx.wear.complications.data.NoDataComplicationData;

import unnamed.ActionUtils;
import unnamed.ComplicationActions;
import unnamed.ComplicationDataBuilder2;
import unnamed.ComplicationIntentFactory;
import androidx.wear.complications.data.ComplicationType;
import unnamed.ComplicationTextUtils;
import androidx.wear.complications.data.ComplicationText;
import unnamed.DayOfMonthProviderServiceBase;
import unnamed.LogUtil;
import unnamed.RecyclerItemDecoration;

/** Clock complication that provides the day of the month. */
@Deprecated
public class DayOfMonthProviderService extends DayOfMonthProviderServiceBase {
    /**
     * Sends the day of month as main text and the month as title for ordinal 3, and a
     * NoDataComplicationData for any other kind.
     */
    @Override
    public final void onRequestData(ComplicationDataBuilder2 request, ComplicationProviderService.ComplicationRequestListener callback) {
        Locale locale = Locale.getDefault();
        int complicationId = request.complicationId;
        // Built before the type switch, so unknown kinds also create this intent even though it
        // goes unused.
        PendingIntent tapIntent = new ComplicationIntentFactory(this, complicationId).createCalendarIntent();

        try {
            Object dataType = request.complicationType;
            ComplicationData data;
            switch (((ComplicationType) dataType).ordinal()) {
                case 3:
                    {
                        // Each call gets candidate patterns plus a default: "dd" or "d" with
                        // default "dd" for the day, and "MMM", "MM" or "M" with default "MM" for
                        // the month.
                        String dayFormat = com.google.android.clockwork.common.wearable.complication.ComplicationTextUtils.bestShortTextDateFormat(new String[]{"dd", "d"}, "dd", locale);
                        String monthFormat = com.google.android.clockwork.common.wearable.complication.ComplicationTextUtils.bestShortTextDateFormat(new String[]{"MMM", "MM", "M"}, "MM", locale);
                        ComplicationText dayText = ComplicationTextUtils.createTimeComplicationText(dayFormat, null);
                        // The day pattern is the main text and the month pattern is the title. The
                        // tap action opens the calendar intent.
                        data = ComplicationActions.newPendingIntentAction(dayText, ComplicationText.EMPTY, tapIntent,
                                null, ComplicationTextUtils.createTimeComplicationText(monthFormat, null), null);
                        break;
                    }
                default:
                    {
                        NoDataComplicationData noData = new NoDataComplicationData();
                        LogUtil.warn("DayOfMonthBuilder", "Unexpected complication type " + dataType);
                        data = noData;
                        break;
                    }
            }
            // Sends either the built data or NoDataComplicationData. A RemoteException is caught
            // and logged.
            callback.onComplicationData(data);
        } catch (RemoteException e) {
            LogUtil.warnWithThrowable("DayOfMonthProvider", e, "Failed to send complication data.");
        }
    }

    @Override
    public final ComplicationData createComplicationData(ComplicationType complicationType) {
        switch (complicationType.ordinal()) {
            case 3:
                // The preview has only the localized name, with no tap intent or title.
                return ComplicationActions.newPendingIntentAction(
                        RecyclerItemDecoration.toPlainTextComplication(
                                getString(R.string.day_of_month_complication_name)),
                        ComplicationText.EMPTY, null, null, null, null);
            default:
                {
                    // Other kinds return null here, while onRequestData sends
                    // NoDataComplicationData.
                    LogUtil.warn("DayOfMonthProvider", "Unexpected complicationType: " + complicationType);
                    return null;
                }
        }
    }
}
