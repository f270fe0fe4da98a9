/*
 * Supplies a day-of-week complication through two paths that both pick their branch by
 * ComplicationType ordinal, and only ordinal 3 yields data. createComplicationData returns a fixed
 * preview whose text is the provider's configured name. onRequestData builds live data from the
 * default locale's short day-of-week format and attaches a calendar PendingIntent made for the
 * requested complication id, then hands the result to the listener. An unsupported type gives null
 * from the preview path but EmptyComplicationData from the request path, so a request is always
 * answered unless sending fails.
 */
package com.google.android.clockwork.home.complications.providers;

import android.app.PendingIntent;
import android.os.RemoteException;

import java.util.Locale;

import androidx.wear.complications.ComplicationProviderService;
import androidx.wear.complications.data.ComplicationData;
import androidx.wear.complications.data.EmptyComplicationData;

import androidx.wear.complications.data.ComplicationText;
import androidx.wear.complications.data.ComplicationType;
import unnamed.LogUtil;
import unnamed.DayOfWeekProviderServiceBase;
import unnamed.RecyclerItemDecoration;
import unnamed.ComplicationIntentFactory;
import unnamed.ActionUtils;
import unnamed.ComplicationActions;
import unnamed.ComplicationTextUtils;
import unnamed.ComplicationDataBuilder2;

/**
 * Every switch here matches on ordinal(), so reordering the ComplicationType constants silently
 * changes which branch runs.
 */
@Deprecated
public class DayOfWeekProviderService extends DayOfWeekProviderServiceBase {

    @Override
    public final ComplicationData createComplicationData(ComplicationType type) {
        // Any ordinal other than 3 logs a warning and returns null, which leaves the caller with
        // no preview.
        switch (type.ordinal()) {
            case 3:
                // The preview carries only the configured name as text and passes null for the tap
                // action and the other optional slots.
                return ComplicationActions.newPendingIntentAction(RecyclerItemDecoration.toPlainTextComplication(getString(R.string.config_day_of_week_complication_name)), ComplicationText.EMPTY, null, null, null, null);
            default:
                LogUtil.warn("DayOfWeekProvider", "Unexpected complicationType: " +
                        String.valueOf(String.valueOf(type)));
                return null;
        }
    }

    @Override
    public final void onRequestData(ComplicationDataBuilder2 complicationDataBuilder2, ComplicationProviderService.ComplicationRequestListener complicationManager) {
        ComplicationData data;
        // The locale is read on every request, so a change in the device locale shows up on the
        // next update.
        Locale currentLocale = Locale.getDefault();
        // The calendar intent is built before the type is checked, so it is created even for a
        // type that ends up empty.
        PendingIntent pendingIntent = new ComplicationIntentFactory(this, complicationDataBuilder2.complicationId).createCalendarIntent();
        try {
            switch (((ComplicationType) complicationDataBuilder2.complicationType).ordinal()) {
                case 3:
                    // The text comes from createTimeComplicationText fed with the locale's short
                    // day-of-week format pattern, not from a day name computed here.
                    data = ComplicationActions.newPendingIntentAction(ComplicationTextUtils.createTimeComplicationText(com.google.android.clockwork.common.wearable.complication.ComplicationTextUtils.shortTextDayOfWeekFormat(currentLocale), null), ComplicationText.EMPTY, pendingIntent, null, null, null);
                    break;
                default:
                    // An unsupported type still produces EmptyComplicationData rather than null,
                    // so the listener is always called below.
                    data = new EmptyComplicationData();
                    LogUtil.warn("DayOfWeekBuilder",
                            "Unexpected complication type " +
                                    String.valueOf(String.valueOf(complicationDataBuilder2.complicationType)));
                    break;
            }
            // Sending stays inside the try because the listener can throw RemoteException, which
            // is logged and dropped with no retry.
            complicationManager.onComplicationData(data);
        } catch (RemoteException e) {
            LogUtil.warnWithThrowable("DayOfWeekProvider", e, "Failed to send complication data.");
        }
    }
}
