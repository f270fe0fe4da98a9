/*
 * Serves a fixed chat complication for a retail display. Both the preview and the live request go
 * through buildComplication, so they always match. Only ordinal 3 produces data, which is the text
 * "4" with a chat icon and no tap action; other types return null, and onRequestData then sends
 * nothing.
 */
package com.google.android.clockwork.home.complications.providers;

import android.graphics.drawable.Icon;
import android.os.RemoteException;

import androidx.wear.complications.ComplicationProviderService;
import androidx.wear.complications.data.ComplicationData;
import androidx.wear.complications.data.ComplicationText;
import androidx.wear.complications.data.ComplicationType;
import androidx.wear.complications.data.PlainComplicationText;
import unnamed.LogUtil;
import unnamed.RetailChatProviderServiceBase;
import unnamed.ImageComplications;
import unnamed.RecyclerItemDecoration;
import unnamed.ComplicationActions;
import unnamed.ComplicationDataBuilder2;

@Deprecated
public class RetailChatProviderService extends RetailChatProviderServiceBase {

    @Override
    public final void onRequestData(ComplicationDataBuilder2 complicationDataBuilder2, ComplicationProviderService.ComplicationRequestListener complicationManager) {
        // The request's complicationType is cast to ComplicationType, so the builder must supply
        // that enum.
        ComplicationData data = buildComplication((ComplicationType) complicationDataBuilder2.complicationType);
        // A null result means an unsupported type, and the listener is not called at all.
        if (data != null) {
            try {
                complicationManager.onComplicationData(data);
            } catch (RemoteException e) {
                LogUtil.warnWithThrowable("RetailChatProvider", e, "Failed to send complication data.");
            }
        }
    }

    @Override
    public final ComplicationData createComplicationData(ComplicationType type) {
        return buildComplication(type);
    }

    private final ComplicationData buildComplication(ComplicationType type) {
        switch (type.ordinal()) {
            case 3:
                // The fixed string "4" goes in the first text slot, the slot the other providers
                // fill with their short text.
                PlainComplicationText contentDescription = RecyclerItemDecoration.toPlainTextComplication(Integer.toString(4));
                Icon chatIcon = Icon.createWithResource(this.getPackageName(), R.drawable.ic_comp_chat);
                // The icon goes in the last argument, and no PendingIntent is attached.
                return ComplicationActions.newPendingIntentAction(contentDescription, ComplicationText.EMPTY, null, null, null, ImageComplications.createImage(chatIcon, null));
            default:
                LogUtil.warn("RetailChatProvider",
                        "Unexpected complication type " +
                                String.valueOf(String.valueOf(type)));
                return null;
        }
    }
}
