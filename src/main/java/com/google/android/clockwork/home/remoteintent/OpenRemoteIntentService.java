/*
 * Returns the fixed capability name "handle_remote_intent" to the inherited remote-intent service
 * logic.
 */
package com.google.android.clockwork.home.remoteintent;

public class OpenRemoteIntentService extends unnamed.OpenRemoteIntentService {
    @Override
    protected final String getCapabilityName() {
        return "handle_remote_intent";
    }
}
