package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * One bind attempt to the remote bridging manager service: a connected binder is stored in the
 * manager and wakes the waiting binder call; a lost connection clears it.
 */
public final class BridgingServiceConnection implements ServiceConnection {
    private final BridgingManager manager;
    private final Context context;

    public BridgingServiceConnection(BridgingManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        manager.binder = service;
        if (manager.latch != null) {
            manager.latch.countDown();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        manager.binder = null;
        context.unbindService(this);
    }
}
