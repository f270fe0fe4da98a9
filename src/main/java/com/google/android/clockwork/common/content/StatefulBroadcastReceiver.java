package com.google.android.clockwork.common.content;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

/**
 * A broadcast receiver that remembers whether it is registered, so that register and unregister
 * may be called more often than needed: a second register or an unregister of a receiver that is
 * not registered does nothing.
 */
public abstract class StatefulBroadcastReceiver extends BroadcastReceiver {
    private boolean registered;

    /** The broadcasts this receiver listens for. */
    protected abstract IntentFilter getIntentFilter();

    /** The permission a sender must hold, or null for none. */
    protected String getPermission() {
        return null;
    }

    public final void register(Context context) {
        if (!registered) {
            context.registerReceiver(this, getIntentFilter(), getPermission(), null,
                    Context.RECEIVER_EXPORTED);
            registered = true;
        }
    }

    public final void unregister(Context context) {
        if (registered) {
            context.unregisterReceiver(this);
            registered = false;
        }
    }
}
