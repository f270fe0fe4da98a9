/*
 * One BroadcastReceiver class serving five receivers picked by kind: kinds 0 to 3 and a default
 * branch for any other number. Each constructor stores two collaborators in primary and secondary,
 * and the kind decides how onReceive casts them, so a kind must be paired with a constructor whose
 * types its branch expects. getIntentFilter gives the actions each kind listens for, and onReceive
 * does that kind's work, in most kinds by passing it to an executor or a future's listener. The
 * default branch checks the sender before asking the tiles backend to refresh tiles.
 */
package unnamed;

import com.google.android.clockwork.common.concurrent.CwRunnable;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.google.android.clockwork.common.calendar.EventInstance;
import com.google.android.gms.wearable.DataMap;
import com.google.android.libraries.wear.wcs.contract.tiles.TileInstance;

import com.google.common.util.concurrent.MoreExecutors;
import java.util.List;
import java.util.concurrent.Executor;
import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.ListenableFuture;

public final class ProviderActionReceiver extends BroadcastReceiver implements ReceiverProvider {
    /**
     * Set once at construction; every switch below reads it.
     */
    private final int kind;
    /**
     * Holds a different type per kind; the casts in onReceive show which.
     */
    public final Object primary;
    public final Object secondary;

    public ProviderActionReceiver(Executor executor, CwRunnable cleanupTask, int kind) {
        this.kind = kind;
        this.secondary = executor;
        // Only the task is null-checked, before primary is set; the executor is stored unchecked.
        Preconditions.checkNotNull(cleanupTask);
        this.primary = cleanupTask;
    }

    public ProviderActionReceiver(MediaItemRequest mediaItemRequest, ExecutorProvider executorProvider, int kind) {
        this.kind = kind;
        this.secondary = mediaItemRequest;
        this.primary = executorProvider;
        // Construction also gives the passed request a new ControlCallback as its control
        // listener.
        mediaItemRequest.controlListener = new ControlCallback(mediaItemRequest);
    }

    public ProviderActionReceiver(PackageHelper packageHelper, Provider2 provider2, int kind) {
        this.kind = kind;
        this.primary = packageHelper;
        this.secondary = provider2;
    }

    public ProviderActionReceiver(Provider2 provider2, Provider2 provider, int kind) {
        this.kind = kind;
        this.secondary = provider2;
        this.primary = provider;
    }

    public ProviderActionReceiver(RetailOemSetupHelper retailOemSetupHelper, Provider2 provider2, int kind) {
        this.kind = kind;
        this.primary = retailOemSetupHelper;
        this.secondary = provider2;
    }

    @Override
    public final BroadcastReceiver getReceiver() {
        // Every kind returns this same object.
        switch (this.kind) {
            case 0:
                return this;
            case 1:
                return this;
            case 2:
                return this;
            case 3:
                return this;
            default:
                return this;
        }
    }

    @Override
    public final IntentFilter getIntentFilter() {
        // Kind 1 and the default listen for two actions each; kinds 0, 2 and 3 for one.
        switch (this.kind) {
            case 0:
                return new IntentFilter("com.google.android.wearable.action.ACTION_RESET_RETAIL_MODE");
            case 1:
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("com.google.android.clockwork.action.RETAIL_OEM_SETUP");
                intentFilter.addAction("com.google.android.clockwork.home.retail.action.STARTED_RETAIL_DREAM");
                return intentFilter;
            case 2:
                return new IntentFilter("com.google.android.wearable.action.DISMISS_EVENT");
            case 3:
                return new IntentFilter("android.intent.action.SIM_STATE_CHANGED");
            default:
                IntentFilter intentFilter2 = new IntentFilter();
                intentFilter2.addAction("android.support.wearable.tiles.ACTION_REQUEST_UPDATE");
                intentFilter2.addAction("android.support.wearable.tiles.ACTION_REQUEST_UPDATE_ALL");
                return intentFilter2;
        }
    }

    @Override
    public final boolean isContextRegistered() {
        // False for every kind.
        switch (this.kind) {
            case 0:
                return false;
            case 1:
                return false;
            case 2:
                return false;
            case 3:
                return false;
            default:
                return false;
        }
    }

    @Override
    public final String getPermission() {
        // No permission is named for any kind.
        return null;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // index walks the tile list in the update-all branch; i starts at 1, the single-update
        // case, and is moved to 0 or -1 from the action.
        int index = 0;
        int i = 1;
        switch (this.kind) {
            case 0:
                ((ExecutorProvider) this.primary).getBackgroundExecutor().execute(new RetailModeResetTask(this, intent));
                return;
            case 1:
                // goAsync is taken on the receiving thread before the hand-off, so the broadcast
                // stays pending after onReceive returns; the PendingResult goes with the task to
                // the background executor.
                BroadcastReceiver.PendingResult goAsync = goAsync();
                ((ExecutorProvider) ((Provider2) this.secondary).get()).getBackgroundExecutor().execute(new NamedRunnable("RetailOemSetupReceiver#onReceive", new SwitchRunnable(this, goAsync, 2)));
                return;
            case 2:
                // Any other action ends the call with no work.
                if ("com.google.android.wearable.action.DISMISS_EVENT".equals(intent.getAction())) {
                    EventInstance eventInstance = (EventInstance) intent.getParcelableExtra("EXTRA_EVENT");
                    // A missing EXTRA_EVENT throws NullPointerException here, before anything is
                    // logged or sent.
                    Preconditions.checkNotNull(eventInstance);
                    LogUtil.debugFormat("EventNotifierReceiver", "Dismissing event: %s", eventInstance);
                    String buildFeaturePath = AnimatorResources.buildFeaturePath("calendar_rpc", "/dismiss_event");
                    DataMap eventInstanceToBundle = WearUtils.eventInstanceToBundle(eventInstance);
                    Shim shim = (Shim) ((Provider2) this.primary).get();
                    // The prefix arrives asynchronously; the listener receives the future, the
                    // path and the event's DataMap.
                    ListenableFuture fetchPrefix = shim.fetchPrefix("calendar_event_handler");
                    // With the direct executor the listener runs on the thread that completes the
                    // future, or at once if it is already done.
                    fetchPrefix.addListener(new DismissEventListener(this, fetchPrefix, buildFeaturePath, eventInstanceToBundle), MoreExecutors.directExecutor());
                    return;
                }
                return;
            case 3:
                // A null intent or any other action does nothing; otherwise the task in primary
                // runs on the executor in secondary.
                if (intent != null && "android.intent.action.SIM_STATE_CHANGED".equals(intent.getAction())) {
                    ((Executor) this.secondary).execute((Runnable) this.primary);
                    return;
                }
                return;
            default:
                // Both extras are needed to check the sender.
                PendingIntent pendingIntent = (PendingIntent) intent.getParcelableExtra("android.support.wearable.tiles.EXTRA_PENDING_INTENT");
                ComponentName componentName = (ComponentName) intent.getParcelableExtra("android.support.wearable.tiles.EXTRA_PROVIDER_COMPONENT");
                // The request goes on only if isUidOwner accepts the provider component's package
                // for the UID that created the PendingIntent; a missing extra or a failed check
                // logs a warning and drops it.
                if (pendingIntent == null || componentName == null || !((PackageHelper) this.primary).isUidOwner(componentName.getPackageName(), pendingIntent.getCreatorUid())) {
                    LogUtil.warn("TileUpdateReqReceiver", "Could not verify UID of sender.");
                    return;
                }
                String action = intent.getAction();
                // ACTION_REQUEST_UPDATE keeps i at 1, ACTION_REQUEST_UPDATE_ALL sets 0, and any
                // other action sets -1, which returns without work.
                switch (action) {
                    case "android.support.wearable.tiles.ACTION_REQUEST_UPDATE":
                        break;
                    case "android.support.wearable.tiles.ACTION_REQUEST_UPDATE_ALL":
                        i = 0;
                        break;
                    default:
                        i = -1;
                        break;
                }
                switch (i) {
                    case 0:
                        // The controller is fetched once and each tile of the verified component
                        // is refreshed with REQUEST_UPDATE_ALL; with tiles 3 and 8 from that
                        // component and 5 from another, updates go to 3 and 8.
                        TilesBackendDataController tilesBackendDataController = (TilesBackendDataController) ((Provider2) this.secondary).get();
                        List<TileInstance> tiles = ((TileListSupplier) tilesBackendDataController.provider).getTiles();
                        int size = tiles.size();
                        while (index < size) {
                            TileInstance tileInstance = tiles.get(index);
                            if (tileInstance.getTileProvider().getComponentName().equals(componentName)) {
                                int id = tileInstance.getId();
                                tilesBackendDataController.requestUpdate(id, tileInstance.getTileProvider().getComponentName(), TileUpdateTrigger.REQUEST_UPDATE_ALL);
                            }
                            index++;
                        }
                        break;
                    case 1:
                        int[] tileIds = intent.getIntArrayExtra("android.support.wearable.tiles.EXTRA_TILE_IDS");
                        // Without a tile-id array nothing is updated.
                        if (tileIds == null) {
                            break;
                        }
                        // The controller and tile list are fetched again for each requested id.
                        for (int i2 : tileIds) {
                            TilesBackendDataController tilesBackendDataController2 = (TilesBackendDataController) ((Provider2) this.secondary).get();
                            List<TileInstance> tiles2 = ((TileListSupplier) tilesBackendDataController2.provider).getTiles();
                            int size2 = tiles2.size();
                            for (int i3 = 0; i3 < size2; i3++) {
                                TileInstance tileInstance2 = tiles2.get(i3);
                                // Both id and component must match, so ids {5, 8} sent by the
                                // provider of tiles 3 and 8 update only 8; a repeated id asks for
                                // its update twice.
                                if (tileInstance2.getId() == i2 && tileInstance2.getTileProvider().getComponentName().equals(componentName)) {
                                    int id2 = tileInstance2.getId();
                                    tilesBackendDataController2.requestUpdate(id2, tileInstance2.getTileProvider().getComponentName(), TileUpdateTrigger.REQUEST_UPDATE);
                                }
                            }
                        }
                        break;
                    default:
                        // Reached for the -1 of an unknown action.
                        return;
                }
                return;
        }
    }
}
