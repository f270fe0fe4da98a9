/*
 * Runs one of five jobs, chosen by the int given at construction. The target is either a single
 * SyncTarget (kinds 3 and 4) or the ButtonListModel that holds the targets in its items map (kinds
 * 0, 2 and 5). Kind 5 submits a kind-2 task for the same model to the model's executor, waits for
 * it, and records success or failure with the model's sync manager. Kind 2 walks the target map
 * and writes each matching data spec's payloads through the data manager's writer. The target is
 * cast on each run, so the constructor used must match the kind.
 */
package unnamed;

import androidx.collection.ArrayMap;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.base.Preconditions;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

/**
 * The cross-device feature manager's tasks: re-adding its sync targets after a flag change (0),
 * the daily sync pass (2), a target's enable and disable notifications (3, 4) and the daily sync
 * run (5). Split from CheckOffBodyTimeoutTask, where they were kinds of the same dispatcher.
 */
public final class CrossDevSyncTask implements Runnable {
    /**
     * Selects the job in run: 0, 2, 3, 4 or 5. Any other value matches no case, and run returns
     * without doing anything.
     */
    private final int switching_field;
    /**
     * A SyncTarget for kinds 3 and 4, or the ButtonListModel for kinds 0, 2 and 5. Run casts it
     * without checking, so a mismatch throws ClassCastException.
     */
    public final Object target;

    public CrossDevSyncTask(SyncTarget target, int i) {
        this.switching_field = i;
        this.target = target;
    }

    public CrossDevSyncTask(ButtonListModel target, int i) {
        this.switching_field = i;
        this.target = target;
    }

    @Override
    public final void run() {
        // Index for kind 0's loop only; kind 2 keeps its own counter.
        int i = 0;
        switch (this.switching_field) {
            case 0:
                ButtonListModel featureManager = (ButtonListModel) this.target;
                while (true) {
                    ButtonListModel buttonListModel = featureManager;
                    // The map size is read again on each pass rather than once before the loop.
                    if (i < ((ArrayMap) buttonListModel.items).size()) {
                        SyncTarget syncTarget = (SyncTarget) ((ArrayMap) buttonListModel.items).keyAt(i);
                        // For each target, in map key order, prepare runs before the target is
                        // added back to the model.
                        syncTarget.prepare();
                        buttonListModel.addItem(syncTarget);
                        i++;
                    } else {
                        return;
                    }
                }
            case 2:
                ButtonListModel syncFeatureManager = (ButtonListModel) this.target;
                // The schedule is fixed to daily-on-charger, so only data specs with this schedule
                // are synced by this pass.
                SyncSchedule syncSchedule = SyncSchedule.SCHEDULE_DAILY_ON_CHARGER;
                LogUtil.debugFormat("CrossDevFeatureManager", "Starting sync on schedule %s", syncSchedule);
                int i3 = 0;
                while (true) {
                    ButtonListModel buttonListModel2 = syncFeatureManager;
                    if (i3 < ((ArrayMap) buttonListModel2.items).size()) {
                        SyncTarget syncTarget2 = (SyncTarget) ((ArrayMap) buttonListModel2.items).keyAt(i3);
                        // Only targets whose SyncState mode is 2 are synced; the others get the
                        // "Not syncing" log line below.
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
                                // A spec matches when it requires no device or the manager's own
                                // device type, when its schedule equals the one above, and when
                                // its device set contains the manager's type. For example, a spec
                                // that requires another device type is skipped with no log line.
                                if ((requiredDevice == null || requiredDevice == ((DataManagerImpl) dataManager).deviceType)
                                        && syncSchedule == dataSpec.schedule
                                        && dataSpec.devices.contains(((DataManagerImpl) dataManager).deviceType)) {
                                    // A spec that requests no payload is only logged and writes
                                    // nothing.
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
                                                // Keeps exactly one slash between path and key: path
                                                // "sync" with key "a" gives "sync/a", and "sync/"
                                                // gives the same.
                                                if (!basePath.endsWith("/")) {
                                                    basePath = String.valueOf(basePath).concat("/");
                                                }
                                                String key = String.valueOf((String) entry.getKey());
                                                // A payload with a different DataSpec throws
                                                // IllegalArgumentException out of run, which ends
                                                // the pass for all remaining specs and targets.
                                                Preconditions.checkArgument(dataSpec.equals(payload.getDataSpec()),
                                                        "Received a payload with different DataSpec than requested");
                                                byte[] bytes = payload.getBytes();
                                                String fullPath = String.valueOf(basePath).concat(key);
                                                // A write failure is only logged, so the remaining
                                                // payloads and specs are still written.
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
            // Kind 3 calls onInitialized on a single SyncTarget, and kind 4 calls onDestroy on it.
            case 3:
                ((SyncTarget) this.target).onInitialized();
                return;
            case 4:
                ((SyncTarget) this.target).onDestroy();
                return;
            case 5:
                LogUtil.debug("CrossDevFeatureManager", "Running daily sync.");
                // Runs the kind-2 pass on the model's executor and blocks until it ends, so
                // success is registered only after every target has been visited.
                try {
                    ((ListeningExecutorService) ((ButtonListModel) this.target).executor).submit(new NamedRunnable("CrossDevFeatureManager.dailySync", new CrossDevSyncTask((ButtonListModel) this.target, 2))).get();
                    ((SyncManager) ((ButtonListModel) this.target).syncManager).register(DiagnosticEvent.CROSS_DEVICE_AUTO_SYNC_SUCCESS);
                    return;
                } catch (ExecutionException | InterruptedException e) {
                    // Any exception thrown by the kind-2 pass arrives wrapped in
                    // ExecutionException and is recorded as a failed sync.
                    LogUtil.warnWithThrowable("CrossDevFeatureManager", e, "Daily Sync failed");
                    ((SyncManager) ((ButtonListModel) this.target).syncManager).register(DiagnosticEvent.CROSS_DEVICE_AUTO_SYNC_FAIL);
                    if (e instanceof InterruptedException) {
                        // Catching InterruptedException clears the thread's interrupt flag, so it
                        // is set again here for code further up the stack.
                        Thread.currentThread().interrupt();
                    }
                    return;
                }
        }
    }
}
