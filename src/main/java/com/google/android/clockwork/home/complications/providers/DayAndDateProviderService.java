/*
 * Provides a day-and-date complication. On each request it builds a calendar PendingIntent for the
 * complication id, then sends date-format texts for ordinal 3 or NoDataComplicationData otherwise.
 * A RemoteException while sending is logged. createComplicationData returns a name-only preview
 * for ordinal 3 and null for other kinds.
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
import unnamed.DayAndDateProviderServiceBase;
import unnamed.LogUtil;
import unnamed.RecyclerItemDecoration;

/** Clock complication that provides day and date. */
@Deprecated
public class DayAndDateProviderService extends DayAndDateProviderServiceBase {
    /**
     * Sends day and date text patterns for ordinal 3, and a NoDataComplicationData for any other kind.
     */
    @Override
    public final void onRequestData(ComplicationDataBuilder2 request, ComplicationProviderService.ComplicationRequestListener callback) {
        Locale locale = Locale.getDefault();
        int complicationId = request.complicationId;
        // Created before the type is checked, so it is also built for kinds that end up with no
        // data.
        PendingIntent tapIntent = new ComplicationIntentFactory(this, complicationId).createCalendarIntent();
        try {
            Object dataType = request.complicationType;
            ComplicationData data;
            switch (((ComplicationType) dataType).ordinal()) {
                case 3:
                    {
                        // The title uses a short day-month pattern, and the main text uses a
                        // day-of-week pattern. Both are chosen for the default locale read above.
                        String titleFormat = com.google.android.clockwork.common.wearable.complication.ComplicationTextUtils.shortTextDayMonthFormat(locale);
                        String textFormat = com.google.android.clockwork.common.wearable.complication.ComplicationTextUtils.shortTextDayOfWeekFormat(locale);
                        ComplicationText mainText = ComplicationTextUtils.createTimeComplicationText(textFormat, null);
                        // The description is empty and the calendar intent is the tap action.
                        data = ComplicationActions.newPendingIntentAction(mainText, ComplicationText.EMPTY, tapIntent,
                                null, ComplicationTextUtils.createTimeComplicationText(titleFormat, null), null);
                        break;
                    }
                default:
                    {
                        NoDataComplicationData noData = new NoDataComplicationData();
                        LogUtil.warn("DayAndDateBuilder", "Unexpected complication type " + dataType);
                        data = noData;
                        break;
                    }
            }
            // Sends the result, whether it is real data or NoDataComplicationData, and logs a
            // RemoteException.
            callback.onComplicationData(data);
        } catch (RemoteException e) {
            LogUtil.warnWithThrowable("DayAndDateProvider", e, "Failed to send complication data.");
        }
    }

    @Override
    public final ComplicationData createComplicationData(ComplicationType complicationType) {
        // The preview carries only the localized name and no tap intent.
        switch (complicationType.ordinal()) {
            case 3:
                return ComplicationActions.newPendingIntentAction(
                        RecyclerItemDecoration.toPlainTextComplication(
                                getString(R.string.day_and_date_complication_name)),
                        ComplicationText.EMPTY, null, null, null, null);
            default:
                // Other kinds return null here, unlike the NoDataComplicationData sent by
                // onRequestData.
                LogUtil.warn("DayAndDateProvider", "Unexpected complicationType: " + complicationType);
                return null;
        }
    }
}
