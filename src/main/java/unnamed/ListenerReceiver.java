package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.clockwork.utils.BroadcastBus$BroadcastListener;

/**
 * The receiver that a broadcast bus registers for one listener; each matching broadcast goes to
 * that listener.
 */
public final class ListenerReceiver extends BroadcastReceiver {
    public final WearableHelper bus;
    private final BroadcastBus$BroadcastListener listener;

    public ListenerReceiver(WearableHelper bus, BroadcastBus$BroadcastListener listener) {
        this.bus = bus;
        this.listener = listener;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        listener.onReceive(intent);
    }
}
