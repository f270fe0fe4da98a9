package com.google.android.clockwork.home.complications.providers;

import android.os.RemoteException;
import android.text.format.DateFormat;

import java.util.Locale;

import unnamed.ActionUtils;
import unnamed.ComplicationActions;
import unnamed.ComplicationCallback;
import unnamed.ComplicationDataBuilder2;
import androidx.wear.complications.data.ComplicationType;
import unnamed.ComplicationPayload;
import unnamed.ComplicationService;
import unnamed.ComplicationTextHolder;
import unnamed.ComplicationTextUtils;
import androidx.wear.complications.data.ComplicationText;
import unnamed.DateFormatHelper;
import unnamed.LogUtil;
import unnamed.NoDataPayload;
import unnamed.RecyclerItemDecoration;

/**
 * Complication data source that provides the current time.
 */
@Deprecated
public class CurrentTimeProvider extends ComplicationService {
    /**
     * The locale and 12/24-hour setting are read once per request. A later change shows up only
     * when data is requested again.
     */
    @Override
    public final void onRequestData(ComplicationDataBuilder2 request, ComplicationCallback callback) {
        Locale locale = Locale.getDefault();
        boolean is24HourFormat = DateFormat.is24HourFormat(this);
        try {
            Object dataType = request.complicationType;
            ComplicationPayload data;
            // Only ordinal 3 produces data; every other kind is answered with a NoDataPayload.
            switch (((ComplicationType) dataType).ordinal()) {
                case 3:
                    {
                        String titleFormat = DateFormatHelper.dayPattern(locale);
                        String timeFormat = DateFormatHelper.timePattern(is24HourFormat, locale);
                        // The time pattern is the main text and the day pattern fills the title
                        // slot, the fifth argument. No tap action is attached.
                        ComplicationTextHolder timeText = ComplicationTextUtils.timeFormatText(timeFormat, null);
                        data = ComplicationActions.newPendingIntentAction(timeText, ComplicationText.EMPTY, null,
                                null, ComplicationTextUtils.timeFormatText(titleFormat, null), null);
                        break;
                    }
                default:
                    {
                        NoDataPayload noData = new NoDataPayload();
                        LogUtil.warn("CurrentTimeBuilder", "Unexpected complication type " + dataType);
                        data = noData;
                        break;
                    }
            }
            // Both branches reach this send; a RemoteException from it is only logged.
            callback.send(data);
        } catch (RemoteException e) {
            LogUtil.warnWithThrowable(
                    "CurrentTimeProvider", e, "Failed to send complication data.");
        }
    }

    /**
     * The preview shows the complication's name, not a formatted time, and returns null for any
     * kind but ordinal 3.
     */
    @Override
    public final ComplicationPayload createComplicationData(ComplicationType complicationType) {
        switch (complicationType.ordinal()) {
            case 3:
                return ComplicationActions.newPendingIntentAction(
                        RecyclerItemDecoration.toPlainTextComplication(getString(R.string.current_time_complication_name)),
                        ComplicationText.EMPTY, null,
                        null, null, null);
            default:
                LogUtil.warn("CurrentTimeProvider", "Unexpected complicationType :" + complicationType);
                return null;
        }
    }
}
