/*
 * Builds intents for the relay service component fixed in relayComponent, carrying an RPC path and
 * a request bundle as extras.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

@Deprecated
public final class CompanionRelayIntents {
    public static final ComponentName relayComponent = new ComponentName("com.google.android.wearable.app", "com.google.android.clockwork.home.CompanionRelayService");

    public static Intent buildRpcIntent(String str, Bundle bundle) {
        Intent intent = new Intent("com.google.android.clockwork.settings.RELAY_RPC_TO_COMPANION").setComponent(CompanionRelayIntents.relayComponent);
        intent.putExtra("path", str);
        intent.putExtra("requestData", bundle);
        return intent;
    }

    public static Intent buildRpcIntentWithCallback(String str, Bundle bundle, Bundle bundle2) {
        // Reuses the base builder so both variants share action, component, path and requestData;
        // only callbackBundle is added.
        Intent intent = CompanionRelayIntents.buildRpcIntent(str, bundle);
        intent.putExtra("callbackBundle", bundle2);
        return intent;
    }
}
