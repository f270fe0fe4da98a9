package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

/** Registers and unregisters broadcast receivers on the application context. */
public final class BroadcastRegistrar {
    private final Context context;

    public BroadcastRegistrar(Context context) {
        this.context = context.getApplicationContext();
    }

    public final void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter);
    }

    /** Only senders holding permission reach the receiver. */
    public final void registerReceiver(
            BroadcastReceiver receiver, IntentFilter filter, String permission) {
        context.registerReceiver(receiver, filter, permission, null);
    }

    /** Throws IllegalArgumentException for a receiver that is not registered. */
    public final void unregisterReceiver(BroadcastReceiver receiver) {
        context.unregisterReceiver(receiver);
    }
}
