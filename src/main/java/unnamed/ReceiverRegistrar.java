/*
 * Registers a BroadcastReceiver on the application context at most once; the public receiver field
 * must be assigned before register is called.
 */
package unnamed;

import com.google.android.clockwork.common.concurrent.BackgroundBroadcastRegistrar;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import com.google.common.base.Preconditions;

public final class ReceiverRegistrar {
    public ReceiverRegistrar(Context context) {
        Context appContext = context.getApplicationContext();
        Preconditions.checkNotNull(appContext);
        this.appContext = appContext;
        dataHolder = (BackgroundBroadcastRegistrar) BackgroundBroadcastRegistrar.INSTANCE.get(context);
        // State 2 means not yet registered; register switches it to 0.
        receiverState = 2;
    }

    /**
     * Does nothing while receiver is null or after a registration has already happened, so the
     * filter counts only on the first successful call.
     */
    public final void register(IntentFilter intentFilters) {
        if (receiverState == 2 && this.receiver != null) {
            receiverState = 0;
            appContext.registerReceiver(this.receiver, intentFilters);
        }
    }

    public BroadcastReceiver receiver;
    public final Context appContext;
    public final BackgroundBroadcastRegistrar dataHolder;
    public int receiverState;
}
