/*
 * On each connection mode change, starts CloudSyncOptInService with cloud_sync_opt_in_action set
 * to 3, ignoring the new mode. PROVIDER builds the instance from the ListenerRegistry that
 * ConnectionSetupHelper.LOGGER returns.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.google.android.clockwork.home.cloudsync.CloudSyncOptInService;

public final class CloudSyncOptInController implements ConnectionModeListener {

    /**
     * Not set by the constructor; it must be assigned before onModeChanged runs.
     */
    public Context context;
    public final ListenerRegistry listener;
    public static final SingletonProvider PROVIDER = new SingletonProvider(context -> new CloudSyncOptInController((ListenerRegistry) ConnectionSetupHelper.LOGGER.get(context)), "CloudSyncOptIn");
    public final Object lock = new Object();

    public CloudSyncOptInController(ListenerRegistry listener) {
        this.listener = listener;
    }

    @Override
    public final void onModeChanged(boolean loaded) {
        synchronized(lock) {
            Intent intent = new Intent(context, CloudSyncOptInService.class);
            intent.putExtra("cloud_sync_opt_in_action", 3);
            context.startService(intent);
        }
    }
}
