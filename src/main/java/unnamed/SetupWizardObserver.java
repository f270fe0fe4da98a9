/*
 * Schedules a one-off setup-complete task when the setup wizard's system setting changes from not
 * run to run. The constructor snapshots the current status, and each change notification compares
 * the fresh status with that snapshot. A device that has already finished setup when the observer
 * is built therefore never schedules the task through this observer.
 */
package unnamed;

import javax.inject.Provider;

import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.provider.Settings;

import java.util.concurrent.TimeUnit;

final class SetupWizardObserver extends ContentObserver {
    private final Context context;
    private final Provider statsProvider;
    private final Provider resourcesProvider;
    private final Provider componentsProvider;
    /**
     * Last seen status, updated after every notification, including when it drops back to false.
     */
    private boolean setupWizardDone;

    public SetupWizardObserver(Context context, Provider statsProvider, Provider resourcesProvider,
            Provider componentsProvider) {
        super(null);
        this.context = context;
        this.statsProvider = statsProvider;
        this.resourcesProvider = resourcesProvider;
        this.componentsProvider = componentsProvider;
        setupWizardDone = getSetupWizardStatus(context);
    }

    @Override
    public final void onChange(boolean selfChange) {
        onChange(selfChange, null);
    }

    /**
     * Synchronized so that concurrent notifications cannot both see the old false value and
     * schedule twice.
     */
    @Override
    public final synchronized void onChange(final boolean selfChange, final Uri uri) {
        final boolean done = getSetupWizardStatus(context);
        // Only a false-to-true transition schedules. Later notifications while the status stays
        // true do nothing, and a drop back to false arms it again.
        if (done && !setupWizardDone) {
            SetupWizardObserver.scheduleSetupCompleteTask(context, resourcesProvider, componentsProvider, statsProvider);
        }
        setupWizardDone = done;
    }

    private static boolean getSetupWizardStatus(Context context) {
        return (Settings.System.getInt(context.getContentResolver(),
                "setup_wizard_has_run", 0) == 1);
    }

    private static void scheduleSetupCompleteTask(Context context, Provider resourcesProvider,
            Provider componentsProvider, Provider statsProvider) {
        // The scheduler combines the scheduled and background executors. The task is built from
        // fresh provider values and runs after a 30-second delay.
        TaskScheduler scheduler = new TaskScheduler(
                ((HomeExecutors) ExecutorRegistry.HOLDER.lookup(context)).scheduledExecutor(),
                ((HomeExecutors) ExecutorRegistry.HOLDER.lookup(context)).backgroundExecutor());
        SetupCompleteTask call = new SetupCompleteTask(
                (ResourceHelper) resourcesProvider.get(),
                ((HomeComponents) componentsProvider.get()).storage,
                (StatsRecorder) statsProvider.get());
        TaskOptionsBuilder options = TaskOptions.builder();
        options.setDelay(30L, TimeUnit.SECONDS);
        scheduler.schedule(call, options.build());
    }
}
