/*
 * Provides a steps complication. createComplicationData returns a preview with the steps title
 * only for SHORT_TEXT. onRequestData takes a background executor from the ExecutorProvider
 * registered for this context and submits a StepsComplicationTask that holds the request and the
 * listener.
 */
package com.google.android.clockwork.home.complications.providers;

import java.util.concurrent.ExecutorService;

import androidx.wear.complications.ComplicationProviderService;
import androidx.wear.complications.data.ComplicationData;
import androidx.wear.complications.data.ComplicationText;
import androidx.wear.complications.data.ComplicationType;
import androidx.wear.complications.data.PlainComplicationText;
import unnamed.ExecutorManager;
import unnamed.ExecutorProvider;
import unnamed.StepsProviderServiceBase;
import unnamed.StepsComplicationTask;
import unnamed.RecyclerItemDecoration;
import unnamed.ComplicationActions;
import unnamed.ComplicationDataBuilder2;

@Deprecated
public class StepsProviderService extends StepsProviderServiceBase {

    @Override
    public final ComplicationData createComplicationData(ComplicationType type) {
        // Compares the enum directly rather than by ordinal, so only SHORT_TEXT gets a preview and
        // every other type gets null.
        if (type != ComplicationType.SHORT_TEXT) {
            return null;
        }

        CharSequence titleText = getString(R.string.steps_title);
        PlainComplicationText title = RecyclerItemDecoration.toPlainTextComplication(titleText);
        return ComplicationActions.newPendingIntentAction(title, ComplicationText.EMPTY, null, null, null, null);
    }

    @Override
    public final void onRequestData(ComplicationDataBuilder2 complicationDataBuilder2, ComplicationProviderService.ComplicationRequestListener complicationManager) {
        ExecutorProvider executorProvider =
                (ExecutorProvider) ExecutorManager.flags.get(this);
        ExecutorService backgroundExecutor = executorProvider.getBackgroundExecutor();
        StepsComplicationTask complicationTask = new StepsComplicationTask(this, complicationDataBuilder2, complicationManager);
        // Returns as soon as the task is queued; the answer reaches the listener through the task,
        // and the returned Future is not kept.
        backgroundExecutor.submit(complicationTask);
    }
}
