/*
 * Front end to the complication store. Each request becomes a named task posted to one
 * ListeningExecutorService, so callers never touch the store on their own thread. Methods that
 * need an answer create a SettableFuture, hand it to the task and return it at once, and the task
 * completes it later. The constructor also installs a ProviderUpdateHandler on the store's config
 * registry, so provider update responses are routed back through this controller.
 */
package unnamed;

import com.google.common.util.concurrent.ListeningExecutorService;
import android.content.ComponentName;
import android.content.Context;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

public final class ComplicationController implements StateDumpable {
    public final Context context;
    public final ComplicationManager store;
    public final ListeningExecutorService executor;
    public final Shim providerInfo;
    public final SyncManager logger;

    public ComplicationController(Context ContextUtilsBase, ComplicationManager complicationManager, ListeningExecutorService taskExecutor, Shim SharedPreferencesImpl, SyncManager SyncHealthEventSenderHandler) {
        this.context = ContextUtilsBase;
        this.store = complicationManager;
        // The handler receives this controller before executor, providerInfo and logger are
        // assigned.
        complicationManager.configRegistry.updateHandler = new ProviderUpdateHandler(this);
        this.executor = taskExecutor;
        this.providerInfo = SharedPreferencesImpl;
        this.logger = SyncHealthEventSenderHandler;
    }

    public final ImmutableList getWatchFaces() {
        // Returns a copy of the store's active configs, so later store changes do not show in the
        // returned list.
        return ImmutableList.copyOf(this.store.activeConfigs.values());
    }

    /**
     * Every request method goes through here, so each task runs on the executor's threads and in
     * its order.
     */
    public final void post(NamedRunnable cleanupTask) {
        this.executor.execute(cleanupTask);
    }

    public final void scheduleImmediateUpdate(ComponentName componentName) {
        // Returns before the update runs; the action runs later on the executor with this
        // component.
        post(new NamedRunnable("#scheduleImmediateUpdateForAllActive", new DeferredAction3(this, componentName, 19)));
    }

    public final void switchProvider(ComponentName componentName, ComponentName componentName2, ProviderChangeListener providerChangeListener) {
        post(new NamedRunnable("#updateToNewProvider", new ProviderSwitchTask(this, componentName, componentName2, providerChangeListener)));
    }

    @Override
    public final void dumpState(IndentingPrinter indentingPrinter, boolean z) {
        // Delegates fully to the store; the controller adds nothing of its own to the dump.
        this.store.dumpState(indentingPrinter, z);
    }

    /**
     * ComplicationConfigsTask completes the returned future on the executor with a SparseArray
     * keyed by slot id, unless the caller has cancelled it first.
     */
    public final ListenableFuture getComplicationConfigs(WatchFaceFavoriteId watchFaceId, int... slotIds) {
        SettableFuture bitmapCallback2 = SettableFuture.create();
        post(new NamedRunnable("#getComplicationConfigs", new ComplicationConfigsTask(this, watchFaceId, slotIds, bitmapCallback2)));
        return bitmapCallback2;
    }

    public final void setActiveWatchFace(WatchFaceFavoriteId watchFaceFavoriteId) {
        post(new NamedRunnable("#setActiveWatchFace", new DeferredAction3(this, watchFaceFavoriteId, 20)));
    }

    /**
     * The caller is told nothing: updateConfigSafely runs later and its outcome is not reported.
     */
    public final void updateComplicationConfig(WatchFaceFavoriteId watchFaceFavoriteId, int i, ComponentName componentName, int i2, boolean z) {
        post(new NamedRunnable("#updateComplicationConfig", new UpdateComplicationConfigTask(this, watchFaceFavoriteId, i, componentName, i2, z)));
    }


    /**
     * Unlike updateComplicationConfig, the task always passes true as the last flag and reports
     * the outcome. The future gets null on success or the RuntimeException thrown by the store.
     */
    public final ListenableFuture updateComplicationConfigWithResult(WatchFaceFavoriteId watchFaceFavoriteId, int i, ComponentName componentName, int i2) {
        final SettableFuture bitmapCallback2 = SettableFuture.create();
        post(new NamedRunnable("#updateComplicationConfigAsyncWithResult", new UpdateComplicationConfigWithResultTask(this, watchFaceFavoriteId, i, componentName, i2, bitmapCallback2)));
        return bitmapCallback2;
    }
}
