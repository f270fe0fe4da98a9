package unnamed;

import android.content.Context;
import android.os.IBinder;

import java.util.concurrent.CountDownLatch;

import javax.inject.Provider;

/**
 * Holds the binder of the remote bridging manager service. BridgingManagerService binds under lock
 * and waits on latch; BridgingServiceConnection stores the binder and releases the latch.
 */
public final class BridgingManager {
    public final Object lock = new Object();
    public final Context context;
    public final Provider executorProvider;
    public volatile IBinder binder;
    public volatile CountDownLatch latch;

    public BridgingManager(Context context, Provider executorProvider) {
        this.context = context;
        this.executorProvider = executorProvider;
    }
}
