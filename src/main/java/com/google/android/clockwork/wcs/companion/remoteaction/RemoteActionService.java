/*
 * Runs each queued remote action intent on the IntentService worker thread, passing it to the
 * injected handler. Completion is reported through a listener tagged with the intent_id read from
 * the intent's rpc data bundle.
 */
package com.google.android.clockwork.wcs.companion.remoteaction;

import android.content.Intent;
import android.os.Bundle;

import unnamed.RemoteActionHandler;
import unnamed.RemoteActionResultListener;
import unnamed.WcsIntentService;

/** A service to handle remote action intents. */
public class RemoteActionService extends WcsIntentService {

    public RemoteActionHandler remoteActionHandler;

    public RemoteActionService() {
        super("RemoteActionService");
    }

    @Override
    protected final void onHandleIntent(Intent originalIntent) {
        // A null intent is ignored and nothing is passed to the handler.
        if (originalIntent == null) {
            return;
        }
        final Bundle rpcData = originalIntent.getBundleExtra("com.google.android.clockwork.actions.RpcWithCallback.rpc_data");
        final String intentId = rpcData.getString("intent_id");

        remoteActionHandler.handle(originalIntent).addCallback(
                new RemoteActionResultListener(this, intentId));
    }
}
