package com.google.android.clockwork.home.remoteintent;

import unnamed.RemoteIntentService;

public class OpenRemoteIntentService extends RemoteIntentService {
    @Override
    protected final String getHandlerName() {
        // Same handler name that OpenRemotePlayStoreService returns.
        return "handle_remote_intent";
    }
}
