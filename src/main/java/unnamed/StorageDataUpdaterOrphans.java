package unnamed;

import android.content.Context;
import android.os.Looper;
import android.os.Messenger;
import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.ListeningExecutorService;

/**
 * Members of StorageDataUpdater that nothing calls and whose types are declared nowhere (split from it).
 * Out of the build.
 */
public final class StorageDataUpdaterOrphans {

    public StorageDataUpdaterOrphans(Context ctx, ServiceBinderBase connector, ListeningExecutorService exec, ElapsedTimes times) {
        this.connectionListener = new StorageServiceCallback(this, 0);
        Preconditions.checkNotNull(ctx);
        this.context = ctx;
        this.serviceConnector = connector;
        this.executor = exec;
        // Replies from the service are handled on the main looper.
        this.incomingMessenger = new Messenger(new StorageUpdaterHandler(this, Looper.getMainLooper()));
        this.elapsedTimes = times;
    }
}
