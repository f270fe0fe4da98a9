/*
 * A DataRequester for complications that builds a new connection manager for each provider
 * component. Each manager gets a ComplicationProviderConnection, the background executor from
 * ExecutorManager and an UpdateInterval for the provider's package. The context and a logger
 * supplier all come from the holder pair given at construction.
 */
package unnamed;

import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;

import java.util.concurrent.TimeUnit;

public final class ComplicationJobServiceFactory extends DataRequester {
    /**
     * The first element is used as the Context; the second is a supplier whose get gives the
     * SyncManager logger.
     */
    private final ChangeCallback holder;
    public ProviderUpdateHandler updateHandler;

    public ComplicationJobServiceFactory(Context context, IdPool idPool, ComplicationPackageChecker complicationPackageChecker, ChangeCallback holder, JobScheduler jobScheduler, ElapsedTimes elapsedTimes, ComponentName componentName, TileWrapper tileWrapper) {
        super(context, idPool, complicationPackageChecker, jobScheduler, elapsedTimes, 300, componentName, tileWrapper);
        this.holder = holder;
    }

    @Override
    protected final ProviderConnectionManager createProviderState(ComponentName componentName, Context context, Shim providerInfo) {
        ChangeCallback holder = this.holder;
        // The logger is fetched from the supplier each time a manager is built. 20 seconds,
        // converted to 20000 milliseconds, is passed as the UpdateInterval's third argument.
        return new ComplicationConnectionFactory(new ComplicationProviderConnection((Context) holder.first, componentName, providerInfo, (SyncManager) ((Provider2) holder.second).get()), providerInfo, ((ExecutorProvider) ExecutorManager.flags.get((Context) holder.first)).getBackgroundExecutor(), new UpdateInterval(((Context) holder.first).getContentResolver(), componentName.getPackageName(), TimeUnit.SECONDS.toMillis(20)));
    }
}
