/*
 * Builds the Wearable and cloud-sync helpers for one context and exposes them as final fields. LOG
 * holds a SingletonProvider built from this constructor under the name HomeGms. The Data API
 * reader and writer, the ConnectionHolder and the taskA and taskB Shims all take the client from
 * WearableHost.getSharedClient. primaryTask and secondaryTask each wrap the CloudSyncModule
 * instance for the context.
 */
package unnamed;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.clockwork.host.WearableHost;
import com.google.android.gms.wearable.Wearable;

import android.content.Context;

public final class HomeComponents {
    public static final SingletonProvider LOG = new SingletonProvider(HomeComponents::new, "HomeGms");
    public final LocalNodeIdProvider rpcHelper;
    public final DataItemReader dispatcher;
    public final DataItemWriter dataApiWriter;
    public final Shim primaryTask;
    public final Shim secondaryTask;
    public final EmptyBytes emptyBytes;
    public final Shim taskA;
    public final Shim taskB;

    /**
     * Every API-backed member below uses the one GoogleApiClient fetched here.
     */
    public HomeComponents(Context context) {
        CloudSyncModule cloudSyncModule = CloudSyncModule.getInstance(context);
        GoogleApiClient apiClient = WearableHost.getSharedClient();
        // The read timeout is passed as a supplier of the WearFlags.dataApiReadTimeoutMs flag, not
        // as a fixed number.
        this.dispatcher = new DataItemReader(apiClient, () -> ((Integer) WearFlags.dataApiReadTimeoutMs.get()).intValue());
        this.dataApiWriter = new DataApiWriter(apiClient);
        // Its lookup task asks this client for the local node.
        this.rpcHelper = new LocalNodeIdProvider(Wearable.getNodeClient(context), (ExecutorProvider) ExecutorManager.flags.get(context));
        this.primaryTask = new Shim(cloudSyncModule);
        this.secondaryTask = new Shim(cloudSyncModule);
        this.emptyBytes = new ConnectionHolder(apiClient);
        this.taskA = new Shim(apiClient, null);
        this.taskB = new Shim(apiClient);
    }
}
