/*
 * Provides a next-event complication. createComplicationData returns fixed previews built from the
 * configured name, with ordinal 3 giving the plain name and ordinal 4 giving it inside the
 * content-description format. onRequestData gathers the injected event source, a calendar intent
 * factory for the complication id, an event icon, the error and "multiple" strings, the default
 * locale and the 24-hour setting into a ProviderConfig2. It then hands that config, the request
 * and the listener to NextEventComplicationTask, so the listener is answered by the task and not
 * by this method.
 */
package com.google.android.clockwork.home.complications.providers;

import android.graphics.drawable.Icon;
import android.text.format.DateFormat;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import androidx.wear.complications.ComplicationProviderService;
import androidx.wear.complications.data.ComplicationData;
import androidx.wear.complications.data.ComplicationText;
import androidx.wear.complications.data.ComplicationType;
import unnamed.LogUtil;
import unnamed.NextEventProviderServiceBase;
import unnamed.ProviderConfig2;
import unnamed.NextEventComplicationTask;
import unnamed.ComplicationIntentFactory;
import unnamed.PlatformCompat;
import unnamed.RecyclerItemDecoration;
import unnamed.ComplicationActions;
import javax.inject.Provider;
import unnamed.ComplicationDataBuilder2;
import unnamed.Shim;

@Deprecated
public class NextEventProviderService extends NextEventProviderServiceBase {

    /**
     * 22 hours, which is 79,200,000 ms.
     */
    public static final long lookaheadMillis = TimeUnit.HOURS.toMillis(22L);
    /**
     * 10 minutes, which is 600,000 ms.
     */
    public static final long refreshIntervalMillis = TimeUnit.MINUTES.toMillis(10L);
    /**
     * Raw injected provider whose get() result is cast to Shim, so it must be set before any
     * request arrives.
     */
    public Provider nextEventProvider;

    @Override
    public final ComplicationData createComplicationData(ComplicationType type) {
        String eventName = this.getString(R.string.config_next_event_complication_name);
        switch (type.ordinal()) {
            case 3:
                return ComplicationActions.newPendingIntentAction(RecyclerItemDecoration.toPlainTextComplication(eventName), ComplicationText.EMPTY, null, null, null, null);
            case 4:
                String eventTypeFormatString = this.getString(R.string.config_next_event_complication_content_description);
                // The format string takes the complication name as its only argument, and the
                // result fills the first text slot with no tap action or icon.
                return PlatformCompat.newPayAction(RecyclerItemDecoration.toPlainTextComplication(String.format(eventTypeFormatString, new Object[]{eventName})), ComplicationText.EMPTY, null, null, null, null, null);
            default:
                LogUtil.warn("NextEventProvider", "Unexpected complicationType: " +
                        String.valueOf(String.valueOf(type)));
                return null;
        }
    }

    @Override
    public final void onRequestData(ComplicationDataBuilder2 complicationDataBuilder2, ComplicationProviderService.ComplicationRequestListener complicationManager) {
        // The locale and the 24-hour setting are read at request time, so the task formats with
        // the device settings current at that moment.
        ProviderConfig2 providerConfig = new ProviderConfig2((Shim) this.nextEventProvider.get(),
                new ComplicationIntentFactory(this, complicationDataBuilder2.complicationId),
                Icon.createWithResource(this, R.drawable.quantum_ic_event_white_24), this.getString(R.string.next_event_error),
                this.getString(R.string.next_event_multiple), Locale.getDefault(), DateFormat.is24HourFormat(this));
        // executeTask is given an empty argument array, and all of its inputs come through the
        // constructor.
        new NextEventComplicationTask(providerConfig, complicationDataBuilder2, complicationManager).executeTask(new Void[0]);
    }
}
