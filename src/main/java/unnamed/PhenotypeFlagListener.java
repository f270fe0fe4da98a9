/*
 * Handles a flag change by logging it and queuing a CrossDevSyncTask with code 0 on the target's
 * executor, so the update work runs there rather than inside onChange.
 */
package unnamed;

import com.google.common.util.concurrent.ListeningExecutorService;

public final class PhenotypeFlagListener implements FlagChangeListener {
    public final ButtonListModel target;

    public PhenotypeFlagListener(ButtonListModel target) {
        this.target = target;
    }

    @Override
    public final void onChange() {
        ButtonListModel featureManager = this.target;
        LogUtil.debugLoggable("CrossDevFeatureManager", "Phenotype flags updated");
        ((ListeningExecutorService) featureManager.executor).execute(new NamedRunnable("CrossDevFeatureManager.onPhenotypeFlagsUpdated", new CrossDevSyncTask(featureManager, 0)));
    }

    @Override
    public final boolean isRegistered() {
        return true;
    }
}
