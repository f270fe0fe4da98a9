package com.google.android.clockwork.home.companion.remoteaction;

import android.content.Intent;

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
        // IntentService can hand a null intent to this method, and there is nothing to answer
        // then.
        if (intent == null) {
            return;
        }
        // The intent_id is read up front so the result sender can tag its reply with it.
        String intentId =
                intent.getBundleExtra("com.google.android.clockwork.actions.RpcWithCallback.rpc_data")
                        .getString("intent_id");
        rpcClient.createRequest(intent)
                .addListener(new RemoteActionResultSender(this, intentId));
    }
}
