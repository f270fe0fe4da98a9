/*
 * Forwards an update request to the requester only when the slot is active and its provider is
 * still the given component. On each path that sends no request, it calls callback.onUpdateEnded
 * itself, so the caller still learns that the update ended.
 */
package com.google.android.clockwork.wcs.complications;

import android.content.ComponentName;

import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.wcs.dataproviders.ProviderConnectionManager$OnUpdateEndedCallback;
import com.google.android.libraries.wear.wcs.contract.complications.ComplicationConfig;

/**
 * Requests an update from the current provider of the given active complication and calls the
 * supplied callback directly if the update cannot be delivered.
 */
public final class RequestUpdateFromProviderRunnable implements Runnable {

    private final ComplicationManager manager;
    private final int complicationId;
    private final ComponentName name;
    private final ProviderConnectionManager$OnUpdateEndedCallback callback;

    public RequestUpdateFromProviderRunnable(ComplicationManager manager, int complicationId,
            ComponentName name, ProviderConnectionManager$OnUpdateEndedCallback callback) {
        this.manager = manager;
        this.complicationId = complicationId;
        this.name = name;
        this.callback = callback;
    }

    @Override
    public final void run() {
        ComplicationManager manager = this.manager;
        int complicationId = this.complicationId;
        ComponentName name = this.name;
        ProviderConnectionManager$OnUpdateEndedCallback callback = this.callback;
        ComplicationController controller = manager.controller;
        LogUtil.logD("ComplicationController", "requestUpdateFromProvider %d", complicationId);
        ComplicationConfig config = controller.getConfigForComplicationId(complicationId);
        // A slot without an active config ends the update at once.
        if (config == null) {
            LogUtil.logDOrNotUser("ComplicationController",
                    "Not requesting update as complication %d is not active", complicationId);
            callback.onUpdateEnded();
        } else if (config.getProvider() == null || !config.getProvider().equals(name)) {
            // A cleared provider, or one that changed since the request was made, ends the update
            // without asking anyone. This branch calls name.flattenToShortString for the log.
            LogUtil.logDOrNotUser("ComplicationController",
                    "Not requesting update as %s is not the current provider",
                    name.flattenToShortString());
            callback.onUpdateEnded();
        } else {
            // Pending scheduled updates for the slot are cancelled before the request, and the
            // next one is scheduled after it, so only the schedule set here remains for this
            // config.
            controller.requester.cancelScheduledUpdates(config);
            controller.requester.requestUpdateFromProvider(config, callback);
            controller.requester.scheduleNextUpdate(config);
        }
    }
}
