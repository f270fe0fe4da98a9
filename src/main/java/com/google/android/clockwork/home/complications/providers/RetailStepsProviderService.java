/*
 * Serves a fixed steps complication for a retail display. Both preview and request use
 * buildComplication, where only ordinal 3 yields data: the fixed text "5220", a title from
 * resources, and a tap action that opens the MAIN activity matching both the retail and fitness
 * categories. Unsupported types return null, and onRequestData then sends nothing.
 */
package com.google.android.clockwork.home.complications.providers;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.RemoteException;

import androidx.wear.complications.ComplicationProviderService;
import androidx.wear.complications.data.ComplicationData;
import androidx.wear.complications.data.ComplicationText;
import androidx.wear.complications.data.ComplicationType;
import androidx.wear.complications.data.PlainComplicationText;
import unnamed.LogUtil;
import unnamed.RetailStepsProviderServiceBase;
import unnamed.RecyclerItemDecoration;
import unnamed.ComplicationActions;
import unnamed.ComplicationDataBuilder2;

@Deprecated
public class RetailStepsProviderService extends RetailStepsProviderServiceBase {

    @Override
    public final void onRequestData(ComplicationDataBuilder2 complicationDataBuilder2, ComplicationProviderService.ComplicationRequestListener complicationManager) {
        // The request's type is cast to ComplicationType before it is matched by ordinal.
        ComplicationData data = buildComplication((ComplicationType) complicationDataBuilder2.complicationType);
        if (data != null) {
            try {
                complicationManager.onComplicationData(data);
            } catch (RemoteException e) {
                LogUtil.warnWithThrowable("RetailStepsProvider", e, "Failed to send complication data.");
            }
        }
    }

    private final ComplicationData buildComplication(ComplicationType type) {
        switch (type.ordinal()) {
            case 3:
                // The step count is the constant 5220 rendered as text and is not read from any
                // sensor here.
                PlainComplicationText shortText = RecyclerItemDecoration.toPlainTextComplication(Integer.toString(5220));
                ComplicationText contentDescription = ComplicationText.EMPTY;
                String titleText = this.getResources().getString(R.string.retail_steps_title);
                PlainComplicationText title = RecyclerItemDecoration.toPlainTextComplication(titleText);

                Intent homeIntent = new Intent();
                // NEW_TASK is needed because the intent is launched from outside an activity, and
                // RESET_TASK_IF_NEEDED lets an existing task for the target be reset on launch.
                homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                homeIntent.setAction("android.intent.action.MAIN");
                // The target activity has to declare MAIN and both categories to match.
                homeIntent.addCategory("com.google.android.clockwork.RETAIL");
                homeIntent.addCategory("com.google.android.clockwork.FITNESS");

                // Request code 0 with FLAG_UPDATE_CURRENT means every build reuses one
                // PendingIntent and refreshes it, and FLAG_IMMUTABLE keeps the sender from
                // changing the intent.
                PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, homeIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                // The title goes in the fifth slot, with the empty content description in the
                // second.
                return ComplicationActions.newPendingIntentAction(shortText, contentDescription, pendingIntent, null, title, null);
            default:
                LogUtil.warn("RetailStepsProvider",
                        "Unexpected complication type " +
                                String.valueOf(String.valueOf(type)));
                return null;
        }
    }

    @Override
    public final ComplicationData createComplicationData(ComplicationType type) {
        return buildComplication(type);
    }
}
