/*
 * Runnable that performs an auto-sync pass over each contract registered with the given
 * CrossDeviceFeatureManager for the daily-on-charger schedule. It reads the manager's contract map
 * directly and handles only contracts whose stored feature state is the tri-state enabled value,
 * logging the others as not synced. For each handled contract it filters the feature's data specs
 * to those whose auto-sync schedule matches, whose writers include the data manager's host app,
 * and whose legacy creator, when set, is that host app.
 */
package com.google.android.clockwork.common.api.manager;

import com.google.android.clockwork.api.DataApi$AutoSyncSchedule;
import com.google.android.clockwork.common.api.CrossDeviceFeatureContract;
import com.google.android.clockwork.common.api.DataSpec;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.common.base.Preconditions;

import java.util.List;

/** Syncs the data items of all enabled features for the daily-on-charger schedule. */
public final class CrossDeviceFeatureManager$$ExternalSyntheticLambda3 implements Runnable {
    public final CrossDeviceFeatureManager manager;

    public CrossDeviceFeatureManager$$ExternalSyntheticLambda3(CrossDeviceFeatureManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        DataApi$AutoSyncSchedule schedule = DataApi$AutoSyncSchedule.SCHEDULE_DAILY_ON_CHARGER;
        LogUtil.logDOrNotUser("CrossDevFeatureManager", "Starting sync on schedule %s", schedule);
        // keyAt and valueAt share index i, so the contract and its state always come from the same
        // map entry.
        for (int i = 0; i < manager.contracts.size(); i++) {
            CrossDeviceFeatureContract contract = manager.contracts.keyAt(i);
            // 2 is the tri-state value for "enabled".
            if (manager.contracts.valueAt(i).featureEnabled != 2) {
                LogUtil.logDOrNotUser("CrossDevFeatureManager", "Not syncing %s",
                        contract.getFeatureSpec().getFeatureName());
                continue;
            }
            LogUtil.logDOrNotUser("CrossDevFeatureManager", "Syncing %s",
                    contract.getFeatureSpec().getFeatureName());
            DataManagerImpl dataManager = manager.autoDataSyncer;
            Preconditions.checkNotNull(contract);
            List<DataSpec> allDataSpecs = contract.getFeatureSpec().getAllDataSpecs();
            Preconditions.checkNotNull(schedule);
            for (DataSpec spec : allDataSpecs) {
                // A null legacy creator places no limit on the creator; a spec is skipped if any
                // one of the three tests fails, for example when the host app is not among its
                // writers.
                if ((spec.getLegacyCreator() != null && spec.getLegacyCreator() != dataManager.hostApp)
                        || schedule != spec.getAutoSyncSchedule()
                        || !spec.getWriters().contains(dataManager.hostApp)) {
                    continue;
                }
                if (spec.getIsPathPrefix()) {
                    throw null;
                }
                throw null;
            }
        }
    }
}
