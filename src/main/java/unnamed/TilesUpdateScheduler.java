/*
 * Schedules tile updates through JobScheduler with the TilesUpdateJobService component and builds
 * connection state for each provider on demand. createProviderState wraps a
 * TileUpdateProviderConnection in a TileProviderConnection that runs its work on the background
 * executor from ExecutorManager.
 */
package unnamed;

import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;

import java.util.concurrent.TimeUnit;

public final class TilesUpdateScheduler
        extends DataRequester {
    static final ComponentName UPDATE_JOB_COMPONENT =
            new ComponentName("com.google.android.wearable.app",
                "com.google.android.clockwork.home.tiles.TilesUpdateJobService");

    private final SyncManager updateCallback;

    @Override
    protected final ProviderConnectionManager createProviderState(ComponentName component, Context schedulerContext, Shim shim) {
        // This UpdateInterval uses a 20-second value (20,000 ms) for the provider's package,
        // separate from the one-minute value inside TileUpdateProviderConnection.
        TileProviderConnection createProviderState = new TileProviderConnection(
            new TileUpdateProviderConnection(schedulerContext, component, shim, updateCallback),
            shim,
            ((ExecutorProvider) ExecutorManager.flags.get(schedulerContext))
                .getBackgroundExecutor(),
            new UpdateInterval(schedulerContext.getContentResolver(),
                component.getPackageName(), TimeUnit.SECONDS.toMillis(20L))
        );
        return createProviderState;
    }

    public TilesUpdateScheduler(Context schedulerContext, ElapsedTimes elapsedTimes, SyncManager updateCallback, TileWrapper jobServiceCallback) {
        // The job scheduler comes from the system service named jobscheduler, and job ids come
        // from ComplicationRequesterJobIds.secondaryGenerator.
        super(schedulerContext,
                (IdPool) ComplicationRequesterJobIds.secondaryGenerator.getInstance(schedulerContext),
                new PackageHelper(schedulerContext.getPackageManager()),
                (JobScheduler) schedulerContext.getSystemService("jobscheduler"),
                elapsedTimes, 120, UPDATE_JOB_COMPONENT, jobServiceCallback);
        this.updateCallback = updateCallback;
    }
}
