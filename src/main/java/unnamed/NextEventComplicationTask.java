/*
 * Picks one calendar event in the background, turns it into complication data, and sends that data
 * to the listener when the task completes. doInBackground queries non-all-day events from now
 * until the lookahead and chooses between the in-progress and the upcoming event. It formats the
 * text by how far off the event starts and attaches a launch intent from service.callback. The
 * complication type's ordinal selects the layout: ordinals 3 and 4 are handled, and any other
 * yields EmptyComplicationData. With no event, fixed titles from the service and a calendar app
 * intent are used.
 */
package unnamed;

import androidx.wear.complications.ComplicationProviderService;
import androidx.wear.complications.data.ComplicationData;
import androidx.wear.complications.data.ComplicationType;
import androidx.wear.complications.data.DataKt;
import androidx.wear.complications.data.TimeFormatComplicationText;

import com.google.android.clockwork.common.wearable.complication.ComplicationTextUtils;
import androidx.wear.complications.data.EmptyComplicationData;
import androidx.wear.complications.data.MonochromaticImage;

import android.os.RemoteException;
import android.support.wearable.complications.ComplicationText;
import android.text.TextUtils;

import com.google.android.clockwork.common.calendar.EventInstance;
import com.google.android.clockwork.home.complications.providers.NextEventProviderService;

import com.google.common.base.Preconditions;
import java.time.Instant;

import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class NextEventComplicationTask extends AsyncTaskBase {
    /**
     * Supplies the event query through host, plus the locale and enabled flag for the time
     * formatter, the icon, the titles and the intent factory.
     */
    final ProviderConfig2 service;

    final ComplicationDataBuilder2 complicationSource;

    /**
     * Receives the single result in onPostExecute.
     */
    final ComplicationProviderService.ComplicationRequestListener responder;

    public NextEventComplicationTask(ProviderConfig2 service, ComplicationDataBuilder2 complicationSource,
                                     ComplicationProviderService.ComplicationRequestListener responder) {
        super("NextEventProviderService");
        this.service = service;
        this.complicationSource = complicationSource;
        this.responder = responder;
    }

    @Override
    protected final Object doInBackground(Object[] args) {
        ComplicationData data = null;
        Date now = new Date();
        long lookaheadMillis = NextEventProviderService.lookaheadMillis;
        // A negative lookahead throws IllegalArgumentException before any query, since the window
        // end would precede its start.
        Preconditions.checkArgument(lookaheadMillis >= 0L);
        long nowMillis = now.getTime();
        Date begin = new Date(nowMillis);
        Date end = new Date(nowMillis + lookaheadMillis);
        TimeWindow window = new TimeWindow(begin, end);
        long refreshInterval = NextEventProviderService.refreshIntervalMillis;
        Object type = this.complicationSource.complicationType;
        List events = service.host.queryEventInstances(window, false);
        LogUtil.debugFormat("NextEventProvider", "Events in window: %s", events);
        // Selection compares against the window start, the same instant the query was built from.
        long nowMillis2 = window.start.getTime();
        EventInstance current = null;
        EventInstance next = null;
        for (EventInstance event : (List<EventInstance>) events) {
            if (!event.allDay) {
                // An event is current when it spans now; among several, the latest-starting one
                // wins. An event ending exactly now is neither current nor next.
                if (event.begin <= nowMillis2 && event.end > nowMillis2) {
                    if (current == null || event.begin > current.begin) {
                        current = event;
                    }
                } else if (event.begin > nowMillis2 && (next == null || event.begin < next.begin)) {
                    next = event;
                }
            }
        }
        // Prefer an event that started recently over a next event that is still far off.
        if (next == null || (current != null && nowMillis2 - current.begin < refreshInterval && next.begin - nowMillis2 > refreshInterval)) {
            next = current;
        }
        LogUtil.debugFormat("NextEventProvider", "Chosen event: %s", next);
        ComplicationData complicationData;
        if (next != null) {
            // Clamps end to at least begin on the event object itself, so the range, the time
            // difference and the Instant below never end before the start.
            next.end = Math.max(next.begin, next.end);
            androidx.wear.complications.data.ComplicationText text;
            // Events starting more than TIMEOUT_MILLIS ahead show their start clock time. Closer
            // and already running events, whose difference is zero or negative, show a range or a
            // time difference instead.
            if (next.begin - nowMillis2 > ProviderConfig2.TIMEOUT_MILLIS) {
                Locale configLocale = service.locale;
                // The clock time is formatted with the service locale and enabled flag, evaluated
                // at the event start.
                CharSequence timeText = new TimeFormatComplicationText.Builder(
                        ComplicationTextUtils.shortTextTimeFormat(service.enabled, configLocale)).build().getTextAt(null, next.begin);
                switch (((ComplicationType) type).ordinal()) {
                    case 3:
                        text = RecyclerItemDecoration.toPlainTextComplication(timeText);
                        break;
                    case 4:
                        // The escaped title is the template, and expandTemplate fills its ^1 with
                        // the start time.
                        CharSequence expandTemplate = TextUtils.expandTemplate(ProviderConfig2.escapeCaret(next.title), timeText);
                        text = RecyclerItemDecoration.toPlainTextComplication(expandTemplate);
                        break;
                    default:
                        LogUtil.warn("NextEventProvider", "Unexpected complication type " + type);
                        return new EmptyComplicationData();
                }
            } else {
                switch (((ComplicationType) type).ordinal()) {
                    case 3:
                        text = WearUtils.createTimeRangeComplication(next.begin, next.end);
                        break;
                    case 4:
                        String surroundingText = ProviderConfig2.escapeCaret(next.title);
                        // The reference period is the whole event, with the escaped title as the
                        // surrounding text.
                        ComplicationText.TimeDifferenceBuilder builder = new ComplicationText.TimeDifferenceBuilder();
                        builder.setStyle(3);
                        builder.setReferencePeriodStart(next.begin);
                        builder.setReferencePeriodEnd(next.end);
                        builder.setSurroundingText(surroundingText);
                        ComplicationText platformText = builder.build();
                        text = DataKt.toApiComplicationText(platformText);
                        break;
                    default:
                        LogUtil.warn("NextEventProvider", "Unexpected complication type " + type);
                        return new EmptyComplicationData();
                }
            }
            // Both layouts get the service icon and the event's launch intent, and the clamped end
            // is passed as an Instant.
            switch (((ComplicationType) type).ordinal()) {
                case 3:
                    androidx.wear.complications.data.ComplicationText complicationTextWrapper = androidx.wear.complications.data.ComplicationText.EMPTY;
                    MonochromaticImage extras = ImageComplications.createImage(service.icon, null);
                    complicationData = ComplicationActions.newPendingIntentAction(text, complicationTextWrapper, service.callback.createEventIntent(next), Instant.ofEpochMilli(next.end), null, extras);
                    break;
                case 4:
                    androidx.wear.complications.data.ComplicationText contentDescription = androidx.wear.complications.data.ComplicationText.EMPTY;
                    MonochromaticImage extras2 = ImageComplications.createImage(service.icon, null);
                    complicationData = PlatformCompat.newPayAction(text, contentDescription, service.callback.createEventIntent(next), Instant.ofEpochMilli(next.end), null, extras2, null);
                    break;
                default:
                    LogUtil.warn("NextEventProvider", "Unexpected complication type " + type);
                    complicationData = null;
                    break;
            }
        } else {
            // Without an event, ordinal 3 shows service.title and ordinal 4 shows
            // service.subtitle, both opening the calendar app and passing no Instant.
            switch (((ComplicationType) type).ordinal()) {
                case 3:
                    androidx.wear.complications.data.ComplicationText complicationTextWrapper = RecyclerItemDecoration.toPlainTextComplication(service.title);
                    androidx.wear.complications.data.ComplicationText complicationTextWrapper2 = androidx.wear.complications.data.ComplicationText.EMPTY;
                    MonochromaticImage extras = ImageComplications.createImage(service.icon, null);
                    complicationData = ComplicationActions.newPendingIntentAction(complicationTextWrapper, complicationTextWrapper2, service.callback.createCalendarIntent(), null, null, extras);
                    break;
                case 4:
                    androidx.wear.complications.data.ComplicationText contentDescription = RecyclerItemDecoration.toPlainTextComplication(service.subtitle);
                    androidx.wear.complications.data.ComplicationText contentDescription2 = androidx.wear.complications.data.ComplicationText.EMPTY;
                    MonochromaticImage extras2 = ImageComplications.createImage(service.icon, null);
                    complicationData = PlatformCompat.newPayAction(contentDescription, contentDescription2, service.callback.createCalendarIntent(), null, null, extras2, null);
                    break;
                default:
                    LogUtil.warn("NextEventProvider", "Unexpected complication type " + type);
                    complicationData = null;
                    break;
            }
        }
        // complicationData is null only for an unexpected type, which then falls back to
        // EmptyComplicationData, so doInBackground never returns null.
        if (complicationData != null) {
            data = complicationData;
        }
        return data != null ? data : new EmptyComplicationData();
    }

    @Override
    protected final void onPostExecute(Object result) {
        ComplicationData complicationData = (ComplicationData) result;
        try {
            responder.onComplicationData(complicationData);
        } catch (RemoteException e) {
            LogUtil.warnWithThrowable("NextEventProvider", e, "Failed to send complication data.");
        }

    }
}
