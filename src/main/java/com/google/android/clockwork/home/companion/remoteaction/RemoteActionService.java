/*
 * Handles remote action RPC intents on the IntentService worker thread. It passes each intent to
 * rpcClient to create a request, and attaches a RemoteActionResultSender that carries the
 * intent_id read from the RPC data bundle.
 */
package com.google.android.clockwork.home.companion.remoteaction;

import android.content.Intent;
import android.os.Bundle;

import unnamed.DependencyBundle;
import unnamed.InjectedIntentService;
import unnamed.RemoteActionResultSender;

/** Service that responds to remote action rpcs. */
public class RemoteActionService extends InjectedIntentService {

    public DependencyBundle rpcClient;

    public RemoteActionService() {
        super(RemoteActionService.class.getSimpleName());
    }

    @Override
    protected final void onHandleIntent(Intent intent) {
        // IntentService may deliver a null intent, and nothing is done then.
        if (intent == null) {
            return;
        }
        Bundle rpcData =
                intent.getBundleExtra("com.google.android.clockwork.actions.RpcWithCallback.rpc_data");
        // A missing bundle or key leaves intentId null, and the sender still gets attached.
        String intentId = rpcData != null ? rpcData.getString("intent_id") : null;
        rpcClient.createRequest(intent)
                .addListener(new RemoteActionResultSender(this, intentId));
    }
}
