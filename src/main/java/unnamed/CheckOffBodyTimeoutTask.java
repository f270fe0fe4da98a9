package unnamed;

import androidx.collection.ArrayMap;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.common.util.concurrent.ListeningExecutorService;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.android.clockwork.common.wearable.wearmaterial.slider.WearInlineSlider;
import com.google.android.clockwork.home.CheckOffBodyService;

import com.google.common.base.Preconditions;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

/**
 * One Runnable that dispatches on switching_field. Each constructor stores its target untyped, and
 * run() casts it back to the type its case expects, so a target that does not match its case fails
 * with ClassCastException. Any value not handled by a numbered case falls to the default branch,
 * which treats target as an Intent.
 */
public final class CheckOffBodyTimeoutTask implements Runnable {
    private final int switching_field;
    public final Object target;

    public CheckOffBodyTimeoutTask(RecyclerViewScrollState target, int i) {
        this.switching_field = i;
        this.target = target;
    }

    public CheckOffBodyTimeoutTask(SyncTarget target, int i) {
        this.switching_field = i;
        this.target = target;
    }

    public CheckOffBodyTimeoutTask(ButtonListModel target, int i) {
        this.switching_field = i;
        this.target = target;
    }

    public CheckOffBodyTimeoutTask(CheckOffBodyService target, int i) {
        this.switching_field = i;
        this.target = target;
    }

    public CheckOffBodyTimeoutTask(WearInlineSlider target, int i) {
        this.switching_field = i;
        this.target = target;
    }

    public CheckOffBodyTimeoutTask(PausableHandler target, int i) {
        this.switching_field = i;
        this.target = target;
    }

    public CheckOffBodyTimeoutTask(Intent target, int i) {
        this.switching_field = i;
        this.target = target;
    }

    public CheckOffBodyTimeoutTask(ConsentFetchTask target, int i) {
        this.switching_field = i;
        this.target = target;
    }

    public CheckOffBodyTimeoutTask(ChannelIoProvider target, int i) {
        this.switching_field = i;
        this.target = target;
    }

    @Override
    public final void run() {
        int i = 0;
        // Callers fix these numbers. PhenotypeFlagListener posts 0 and case 5 posts 2, so
        // renumbering a case breaks them.
        switch (this.switching_field) {
            case 0:
                ButtonListModel featureManager = (ButtonListModel) this.target;
                // Each item is prepared and then re-added, in index order. The bound is read again
                // on every pass rather than cached.
                while (true) {
                    ButtonListModel buttonListModel = featureManager;
                    if (i < ((ArrayMap) buttonListModel.items).size()) {
                        SyncTarget syncTarget = (SyncTarget) ((ArrayMap) buttonListModel.items).keyAt(i);
                        syncTarget.prepare();
                        buttonListModel.addItem(syncTarget);
                        i++;
                    } else {
                        return;
                    }
                }
            case 2:
                ButtonListModel syncFeatureManager = (ButtonListModel) this.target;
                // This pass only syncs specs scheduled as SCHEDULE_DAILY_ON_CHARGER. Case 5 runs
                // it.
                SyncSchedule syncSchedule = SyncSchedule.SCHEDULE_DAILY_ON_CHARGER;
                LogUtil.debugFormat("CrossDevFeatureManager", "Starting sync on schedule %s", syncSchedule);
                int i3 = 0;
                while (true) {
                    ButtonListModel buttonListModel2 = syncFeatureManager;
                    if (i3 < ((ArrayMap) buttonListModel2.items).size()) {
                        SyncTarget syncTarget2 = (SyncTarget) ((ArrayMap) buttonListModel2.items).keyAt(i3);
                        // Only targets whose SyncState mode is 2 are synced. SyncState starts at
                        // mode 1, so a target is skipped until its mode is changed.
                        if (((SyncState) ((ArrayMap) buttonListModel2.items).valueAt(i3)).mode == 2) {
                            LogUtil.debugFormat("CrossDevFeatureManager", "Syncing %s", syncTarget2.getSpec().name);
                            Object dataManager = buttonListModel2.helper;
                            Preconditions.checkNotNull(syncTarget2);
                            List specs = syncTarget2.getSpec().specs;
                            Preconditions.checkNotNull(syncSchedule);
                            int specCount = ((ArrayConstantList) specs).size;
                            for (int specIndex = 0; specIndex < specCount; specIndex++) {
                                DataSpec dataSpec = (DataSpec) specs.get(specIndex);
                                DeviceType requiredDevice = dataSpec.requiredDevice;
                                // A spec applies when three things hold: it has no required device
                                // or requires this device's type, its schedule matches, and its
                                // device list includes this device type.
                                if ((requiredDevice == null || requiredDevice == ((DataManagerImpl) dataManager).deviceType)
                                        && syncSchedule == dataSpec.schedule
                                        && dataSpec.devices.contains(((DataManagerImpl) dataManager).deviceType)) {
                                    if (dataSpec.payloadRequested) {
                                        // No payloads are collected here, so this map is always empty.
                                        ImmutableMap payloads = ImmutableMap.of();
                                        if (payloads.isEmpty()) {
                                            LogUtil.debugFormat("DataManagerImpl", "No payloads received; not syncing %s", dataSpec);
                                        } else {
                                            Iterator iterator = ((ImmutableSet) payloads.entrySet()).iterator();
                                            while (iterator.hasNext()) {
                                                Map.Entry entry = (Map.Entry) iterator.next();
                                                Payload payload = (Payload) entry.getValue();
                                                String basePath = dataSpec.path;
                                                // Exactly one separator joins base path and key.
                                                // Both "a/b" and "a/b/" with key "k" give "a/b/k".
                                                if (!basePath.endsWith("/")) {
                                                    basePath = String.valueOf(basePath).concat("/");
                                                }
                                                String key = String.valueOf((String) entry.getKey());
                                                // The payload must carry the same DataSpec that was
                                                // requested.
                                                Preconditions.checkArgument(dataSpec.equals(payload.getDataSpec()),
                                                        "Received a payload with different DataSpec than requested");
                                                byte[] bytes = payload.getBytes();
                                                String fullPath = String.valueOf(basePath).concat(key);
                                                try {
                                                    ((PayloadWriter) ((DataManagerImpl) dataManager).writer).write(fullPath, bytes, ImmutableMap.of());
                                                    LogUtil.debugFormat("DataManagerImpl", "Synced payload for %s", dataSpec);
                                                } catch (IOException writeError) {
                                                    LogUtil.warnWithThrowable("DataManagerImpl", writeError,
                                                            "Unable to sync dataSpec: ".concat(String.valueOf(String.valueOf(dataSpec))));
                                                }
                                            }
                                        }
                                    } else {
                                        LogUtil.debugFormat("DataManagerImpl", "No payload received; not syncing %s", dataSpec);
                                    }
                                }
                            }
                        } else {
                            LogUtil.debugFormat("CrossDevFeatureManager", "Not syncing %s", syncTarget2.getSpec().name);
                        }
                        i3++;
                    } else {
                        return;
                    }
                }
            case 3:
                ((SyncTarget) this.target).onInitialized();
                return;
            case 4:
                ((SyncTarget) this.target).onDestroy();
                return;
            case 5:
                LogUtil.debug("CrossDevFeatureManager", "Running daily sync.");
                try {
                    ((ListeningExecutorService) ((ButtonListModel) this.target).executor).submit(new NamedRunnable("CrossDevFeatureManager.dailySync", new CheckOffBodyTimeoutTask((ButtonListModel) this.target, 2))).get();
                    ((SyncManager) ((ButtonListModel) this.target).syncManager).register(DiagnosticEvent.CROSS_DEVICE_AUTO_SYNC_SUCCESS);
                    return;
                } catch (ExecutionException | InterruptedException e) {
                    LogUtil.warnWithThrowable("CrossDevFeatureManager", e, "Daily Sync failed");
                    ((SyncManager) ((ButtonListModel) this.target).syncManager).register(DiagnosticEvent.CROSS_DEVICE_AUTO_SYNC_FAIL);
                    return;
                }
            case 6:
                ConsentFetchTask fetchTask = (ConsentFetchTask) this.target;
                // Retries by starting a new task with the same collaborators and attempt raised by
                // one. This task is not run again.
                new ConsentFetchTask(fetchTask.executor, fetchTask.fetcher, fetchTask.configSupplier, fetchTask.random, fetchTask.attempt + 1, fetchTask.callback).execute(new Void[0]);
                return;
            case 7:
                ((PausableHandler) this.target).unpause();
                return;
            case 8:
                ChannelIoProvider ioProvider = (ChannelIoProvider) this.target;
                ioProvider.logWarning("timeout waiting for %s", new Object[]{ioProvider.pendingTask});
                // Pausing the handler and reporting the init error happen together under the
                // provider's lock.
                synchronized (ioProvider.lock) {
                    ((ProtoCommController) ioProvider.controller.protoComm).handler.pause();
                    // 36 is only the starting capacity, so longer task names still fit.
                    ioProvider.handleInitError(new StringBuilder(36).append("Timed out waiting for ").append(ioProvider.pendingTask).toString());
                }
                return;
            case 16:
                RecyclerViewScrollState scrollState = (RecyclerViewScrollState) this.target;
                // It acts only when a snap is scheduled and the helper, layout manager and snap
                // view all exist. If any is missing, pending is left unchanged.
                if (scrollState.scheduled) {
                    SnapPositionFinder helper2 = scrollState.helper;
                    if (helper2 != null) {
                        PositionLayoutManager layoutManager3 = scrollState.recyclerView.mLayout;
                        if (layoutManager3 != null) {
                            View findSnapView = helper2.findSnapView(layoutManager3);
                            if (findSnapView != null) {
                                int[] calculateDistance = scrollState.helper.calculateDistance(layoutManager3, findSnapView);
                                // The distance is {dx, dy}. A zero dx with nonzero dy scrolls
                                // vertically only. When both are zero no scroll starts, but
                                // pending is still cleared.
                                int i4 = calculateDistance[0];
                                if (i4 != 0) {
                                    scrollState.recyclerView.smoothScrollBy(i4, calculateDistance[1]);
                                } else if (calculateDistance[1] != 0) {
                                    scrollState.recyclerView.smoothScrollBy(0, calculateDistance[1]);
                                }
                                scrollState.pending = false;
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 17:
                ((WearInlineSlider) this.target).updateSliderState();
                return;
            case 18:
                // The logged 5000 ms is a literal and does not read the delay this task was posted
                // with.
                LogUtil.debugLoggableFormat("CheckOffBodyService", "No off-body signal detected in %d ms, shutting down", 5000);
                ((CheckOffBodyService) this.target).stopSelf();
                return;
            default:
                // Only power-connected and power-disconnected intents are accepted. A null target
                // or any other action is logged and ignored.
                if (this.target == null || !("android.intent.action.ACTION_POWER_CONNECTED".equals(((Intent) this.target).getAction()) || "android.intent.action.ACTION_POWER_DISCONNECTED".equals(((Intent) this.target).getAction()))) {
                    // 53 is only the starting capacity.
                    LogUtil.warn("ClearBatteryDataBRcvr", new StringBuilder(String.valueOf(this.target).length() + 53).append("Invalid intent started ClearBatteryDataBroadcastReceiver: ").append(String.valueOf(this.target)).toString());
                    return;
                }
                Uri.Builder builder = new Uri.Builder();
                builder.authority("local");
                builder.scheme("wear");
                builder.path(BatteryDataPaths.SYNC_PATH);
                Uri build = builder.build();
                ChannelStreamInfo.createRequest(CloudSyncModule.getClient(), build).addListener(CloudSyncModule.dataListener);
                return;
        }
    }
}
