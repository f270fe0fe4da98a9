package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The receiver that a broadcast bus registers for one listener; each matching broadcast goes to
 * that listener.
 */
public final class ListenerReceiver extends BroadcastReceiver {
    public final WearableHelper bus;
    private final IntentReceiver listener;

    public ListenerReceiver(WearableHelper bus, IntentReceiver listener) {
        this.bus = bus;
        this.listener = listener;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        listener.onIntent(intent);
    }
}
