package com.google.android.clockwork.companionrelay;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

/** Supported intents for interacting with the CW companion relay app. */
public final class Intents {

    /**
     * An explicit component, so only this service receives the relay intent.
     */
    private static final ComponentName COMPANION_RELAY_INTENT_SERVICE_COMPONENT =
        new ComponentName(
            "com.google.android.wearable.app", "com.google.android.clockwork.home.CompanionRelayService");

    /**
     * Returns the intent to relay RPC messages to the companion.
     *
     * @param path an identifier for which relay RPC to invoke
     * @param requestData data for the RPC as arguments to the relay method
     * @param callbackBundle optionally request a callback of the RPC result, or null if not needed
     */
    public static Intent getRelayRpcIntent(String path, Bundle requestData, Bundle callbackBundle) {
        // Builds on the two-argument form, so both overloads share the same action, component and
        // extras.
        Intent callbackIntentRunAction = getRelayRpcIntent(path, requestData);
        // Stored even when null, under the same key.
        callbackIntentRunAction.putExtra("callbackBundle", callbackBundle);
        return callbackIntentRunAction;
    }

    /**
     * Returns the intent to relay RPC messages to the companion.
     *
     * @param path an identifier for which relay RPC to invoke
     * @param requestData data for the RPC as arguments to the relay method
     */
    public static Intent getRelayRpcIntent(String path, Bundle requestData) {
        Intent relayRpcIntent =
            new Intent(
                "com.google.android.clockwork.settings.RELAY_RPC_TO_COMPANION")
                    .setComponent(COMPANION_RELAY_INTENT_SERVICE_COMPONENT);
        // The extra keys must match those the relay service reads.
        relayRpcIntent.putExtra("path", path);
        relayRpcIntent.putExtra("requestData", requestData);
        return relayRpcIntent;
    }
}
