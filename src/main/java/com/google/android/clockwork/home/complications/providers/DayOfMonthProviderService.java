package com.google.android.clockwork.home.complications.providers;

import android.app.PendingIntent;
import android.os.RemoteException;

import java.util.Locale;

import unnamed.ActionUtils;
import unnamed.ComplicationActions;
import unnamed.ComplicationCallback;
import unnamed.ComplicationDataBuilder2;
import unnamed.ComplicationIntentFactory;
import androidx.wear.complications.data.ComplicationType;
import unnamed.ComplicationPayload;
import unnamed.ComplicationTextHolder;
import unnamed.ComplicationTextUtils;
import androidx.wear.complications.data.ComplicationText;
import unnamed.DateFormatHelper;
import unnamed.DayOfMonthProviderServiceBase;
import unnamed.LogUtil;
import unnamed.NoDataPayload;
import unnamed.RecyclerItemDecoration;

/** Clock complication that provides the day of the month. */
@Deprecated
public class DayOfMonthProviderService extends DayOfMonthProviderServiceBase {
    /**
     * Sends the day of month as main text and the month as title for ordinal 3, and a
     * NoDataPayload for any other kind.
     */
    @Override
    public final void onRequestData(ComplicationDataBuilder2 request, ComplicationCallback callback) {
        Locale locale = Locale.getDefault();
        int complicationId = request.complicationId;
        // Built before the type switch, so it is created even for kinds that never use it.
        PendingIntent tapIntent = new ComplicationIntentFactory(this, complicationId).createTapIntent();

        try {
            Object dataType = request.complicationType;
            ComplicationPayload data;
            switch (((ComplicationType) dataType).ordinal()) {
                case 3:
                    {
                        // Each pattern is picked from candidate skeletons for the locale, with
                        // "dd" and "MM" passed as fallbacks. The day goes in the main text, the
                        // month in the title slot.
                        String dayFormat = DateFormatHelper.bestPattern(new String[]{"dd", "d"}, "dd", locale);
                        String monthFormat = DateFormatHelper.bestPattern(new String[]{"MMM", "MM", "M"}, "MM", locale);
                        ComplicationTextHolder dayText = ComplicationTextUtils.timeFormatText(dayFormat, null);
                        data = ComplicationActions.newPendingIntentAction(dayText, ComplicationText.EMPTY, tapIntent,
                                null, ComplicationTextUtils.timeFormatText(monthFormat, null), null);
                        break;
                    }
                default:
                    {
                        NoDataPayload noData = new NoDataPayload();
                        LogUtil.warn("DayOfMonthBuilder", "Unexpected complication type " + dataType);
                        data = noData;
                        break;
                    }
            }
            // Both branches reach this send; a RemoteException from it is only logged.
            callback.send(data);
        } catch (RemoteException e) {
            LogUtil.warnWithThrowable("DayOfMonthProvider", e, "Failed to send complication data.");
        }
    }

    /**
     * The preview shows the complication's name with no tap action. Kinds other than ordinal 3
     * return null, unlike onRequestData.
     */
    @Override
    public final ComplicationPayload createComplicationData(ComplicationType complicationType) {
        switch (complicationType.ordinal()) {
            case 3:
                return ComplicationActions.newPendingIntentAction(
                        RecyclerItemDecoration.toPlainTextComplication(
                                getString(R.string.day_of_month_complication_name)),
                        ComplicationText.EMPTY, null, null, null, null);
            default:
                {
                    LogUtil.warn("DayOfMonthProvider", "Unexpected complicationType: " + complicationType);
                    return null;
                }
        }
    }
}
