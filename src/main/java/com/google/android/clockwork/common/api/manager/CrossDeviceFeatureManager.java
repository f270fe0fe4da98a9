/*
 * Keeps a map from registered feature contracts to their tri-state state and reapplies each
 * contract's enabled flag whenever Phenotype flags change. The flag listener, registered in the
 * constructor, hands the work to the background executor. There, each contract with flag type 3
 * whose enabled value differs from its stored state gets onEnabled or onDisabled posted to the UI
 * executor, has its state updated, and has every capability that this host app advertises set
 * locally. The daily-on-charger sync runnable also reads this map.
 */
package com.google.android.clockwork.common.api.manager;

import androidx.collection.SimpleArrayMap;

import com.google.android.clockwork.common.api.CapabilitySpec;
import com.google.android.clockwork.common.api.CrossDeviceFeatureContract;
import com.google.android.clockwork.common.concurrent.WrappedCwRunnable;
import com.google.android.clockwork.common.gcore.wearable.GmsCoreCapabilityApiException;
import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.common.phenotype.listener.PhenotypeFlagListener;
import com.google.android.clockwork.common.phenotype.listener.PhenotypeFlagListenerRegistry;
import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.util.concurrent.Executor;

/**
 * A feature may be enabled or disabled, and each feature has a set of associated capabilities and
 * data items.
 *
 * <p>{@link CrossDeviceFeatureManager} is responsible for receiving callbacks from the Phenotype
 * system when feature flags have changed. The contracts are used to update other system
 * components(e.g. {@link CapabilityManager}) as necessary.
 */
public final class CrossDeviceFeatureManager {

  /** Tri-state value meaning that the state is not known yet. */
  private static final int UNKNOWN = 1;

  /**
   * Values start at unknown (1) and become 2 or 3 once a flags pass applies the contract's value.
   */
  public final SimpleArrayMap<CrossDeviceFeatureContract, CrossDeviceFeatureManager$InitializationState> contracts =
      new SimpleArrayMap<>();

  public final CwEventLogger eventLogger;
  public final CapabilityManager capabilityManager;
  public final DataManagerImpl autoDataSyncer;
  public final Executor uiExecutor;
  public final ListeningExecutorService orderedBackgroundExecutor;

  public CrossDeviceFeatureManager(
      PhenotypeFlagListenerRegistry phenotypeFlagListenerRegistry,
      CapabilityManager capabilityManager,
      DataManagerImpl autoDataSyncer,
      CwEventLogger eventLogger,
      Executor uiExecutor,
      ListeningExecutorService orderedBackgroundExecutor) {
    // Only the logger, capability manager and data syncer are null-checked; the executors are
    // stored as given.
    this.eventLogger = Preconditions.checkNotNull(eventLogger);
    this.uiExecutor = uiExecutor;
    this.orderedBackgroundExecutor = orderedBackgroundExecutor;

    this.capabilityManager = Preconditions.checkNotNull(capabilityManager);
    this.autoDataSyncer = Preconditions.checkNotNull(autoDataSyncer);

    // The listener is added during construction, so a flags change can arrive before any contract
    // is registered; that pass then finds an empty map and does nothing.
    phenotypeFlagListenerRegistry.addListener(
        new PhenotypeFlagListener() {
          @Override
          public boolean runOnMainThread() {
            // The callback itself only logs and queues work, so running it on the main thread
            // keeps that thread's part short.
            return true;
          }

          @Override
          public void onPhenotypeFlagsChanged() {
            LogUtil.logD("CrossDevFeatureManager", "Phenotype flags updated");
            // Each flag update queues one full pass over all registered contracts on the
            // background executor.
            orderedBackgroundExecutor.execute(
                new WrappedCwRunnable(
                    "CrossDevFeatureManager.onPhenotypeFlagsUpdated",
                    new Runnable() {
                      @Override
                      public void run() {
                        onPhenotypeFlagsUpdatedInternal();
                      }
                    }));
          }
        });
  }

  /** Adds a contract in the unknown state; the next flags callback applies its current value. */
  public void registerContract(CrossDeviceFeatureContract contract) {
    // Putting a contract that is already a key replaces its state with a fresh unknown one, so the
    // next pass treats it as changed again.
    contracts.put(contract, new CrossDeviceFeatureManager$InitializationState());
  }

  private void onPhenotypeFlagsUpdatedInternal() {
    for (int i = 0; i < contracts.size(); i++) {
      final CrossDeviceFeatureContract contract = contracts.keyAt(i);

      // Only contracts with flag type 3 are handled; the others keep their state unchanged, at
      // unknown if never handled.
      if (contract.getFlagType() != 3) {
        continue;
      }

      boolean enabled = contract.isEnabled();
      // fromBoolean maps true to 2 and false to 3, so a stored unknown (1) never matches and the
      // first handled pass always applies the value.
      if (contracts.get(contract).featureEnabled
          == CrossDeviceFeatureManager$TriStateBoolean.fromBoolean(enabled)) {
        continue; // No change!
      }
      LogUtil.logDOrNotUser(
          "CrossDevFeatureManager",
          "set %s enabled=%b",
          contract.getFeatureSpec().getFeatureName(),
          enabled);

      CrossDeviceFeatureManager$InitializationState state = contracts.get(contract);
      int preState = state.featureEnabled;

      // Enabling always notifies, even from unknown; disabling notifies only when the stored state
      // is not unknown, and since a stored 3 was skipped above, that means it was 2. So a first
      // pass with enabled=false stores 3 without calling onDisabled.
      if (enabled) {
        uiExecutor.execute(
            new WrappedCwRunnable(
                "CrossDevFeatureManager.notifyEnabled",
                new Runnable() {
                  @Override
                  public void run() {
                    contract.onEnabled();
                  }
                }));
      } else if (preState != UNKNOWN) {
        uiExecutor.execute(
            new WrappedCwRunnable(
                "CrossDevFeatureManager.notifyDisabled",
                new Runnable() {
                  @Override
                  public void run() {
                    contract.onDisabled();
                  }
                }));
      }
      // The new state is stored right after posting, before the callback runs on the UI executor,
      // so the next pass compares against it.
      state.featureEnabled = CrossDeviceFeatureManager$TriStateBoolean.fromBoolean(enabled);

      for (CapabilitySpec spec : contract.getFeatureSpec().getAllCapabilitySpecs()) {
        // Capabilities that this host app does not advertise are left untouched here.
        if (!spec.getAdvertisers().contains(capabilityManager.hostApp)) {
          LogUtil.logDOrNotUser(
              "CapabilityManager", "host app not advertiser; skipping capability=%s", spec);
          continue;
        }
        try {
          capabilityManager.capabilitySetter.setLocalCapabilityEnabled(
              spec.getCapability(), enabled);
          LogUtil.logDOrNotUser(
              "CapabilityManager", "set enabled=%b for capability=%s", enabled, spec);
        } catch (GmsCoreCapabilityApiException e) {
          // A failed capability write is logged and the loop moves on without a retry;
          // capabilitiesEnabled is still set to the requested value below.
          LogUtil.logW("CapabilityManager", e, "Failed to set capability=" + spec);
        }
      }
      contracts.get(contract).capabilitiesEnabled =
          CrossDeviceFeatureManager$TriStateBoolean.fromBoolean(enabled);
    }
  }
}
