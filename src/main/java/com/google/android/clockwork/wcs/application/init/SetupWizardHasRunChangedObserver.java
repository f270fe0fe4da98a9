/*
 * Watches the system setting that records whether setup wizard has run. On the change from not run
 * to has run, it schedules a sync-completed write task through a conditional periodic executor.
 * setupWizardHasRun keeps the last value read; it is seeded in the constructor and updated on
 * every change, so only that transition triggers scheduling.
 */
package com.google.android.clockwork.wcs.application.init;

import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.provider.Settings;

import com.google.android.clockwork.common.concurrent.ConditionalPeriodicExecutor;
import com.google.android.clockwork.common.concurrent.ConditionalPeriodicExecutorDiscardingConsumer;
import com.google.android.clockwork.common.concurrent.ConditionalPeriodicExecutorNegatingPredicate;
import com.google.android.clockwork.common.concurrent.ConditionalPeriodicExecutor$SchedulingOptions;
import com.google.android.clockwork.common.concurrent.ConditionalPeriodicExecutor$SchedulingOptions$Builder;
import com.google.android.clockwork.common.concurrent.Executors;
import com.google.android.clockwork.common.concurrent.IExecutors;
import com.google.android.clockwork.common.gcore.wearable.component.GmsWrappers;
import com.google.android.clockwork.home.startup.WriteSyncCompletedCallable;
import com.google.android.clockwork.wcs.util.metric.clearcut.DefaultWcsLogger;

import dagger.Lazy;

import java.util.concurrent.TimeUnit;

public final class SetupWizardHasRunChangedObserver extends ContentObserver {
    private final Context context;
    private final Lazy wcsLogger;
    private boolean setupWizardHasRun;

    public SetupWizardHasRunChangedObserver(Context context, Lazy wcsLogger) {
        // A null handler means onChange is delivered without a handler, and the synchronized
        // onChange serializes concurrent calls.
        super(null);
        this.context = context;
        this.wcsLogger = wcsLogger;
        // Seeding from the current value means a device that has already finished setup does not
        // schedule the task on later notifications.
        this.setupWizardHasRun = Settings.System.getInt(context.getContentResolver(), "setup_wizard_has_run", 0) == 1;
    }

    @Override
    public final void onChange(boolean selfChange) {
        // The single-argument callback is routed to the two-argument version with a null uri,
        // which that version does not read.
        onChange(selfChange, null);
    }

    @Override
    public final synchronized void onChange(boolean selfChange, Uri uri) {
        boolean hasRun = false;
        if (Settings.System.getInt(this.context.getContentResolver(), "setup_wizard_has_run", 0) == 1) {
            hasRun = true;
        }
        // Only react to the transition from "not run" to "has run".
        if (hasRun && !this.setupWizardHasRun) {
            Context context = this.context;
            Lazy wcsLogger = this.wcsLogger;
            // Both executors come from the process's shared Executors: the scheduled background
            // executor first and the UI executor second.
            ConditionalPeriodicExecutor conditionalPeriodicExecutor = new ConditionalPeriodicExecutor(((IExecutors) Executors.INSTANCE.get(context)).getScheduledBackgroundExecutor(), ((IExecutors) Executors.INSTANCE.get(context)).getUiExecutor());
            ConditionalPeriodicExecutor$SchedulingOptions$Builder builder = ConditionalPeriodicExecutor$SchedulingOptions.builder();
            // The options ask for a 30-second delay before the task runs.
            builder.setDelay(30L, TimeUnit.SECONDS);
            conditionalPeriodicExecutor.scheduleWhile(new WriteSyncCompletedCallable((DefaultWcsLogger) wcsLogger.get(), ((GmsWrappers) GmsWrappers.INSTANCE.get(context)).dataApiWriter), builder.build(), ConditionalPeriodicExecutorNegatingPredicate.INSTANCE, ConditionalPeriodicExecutorDiscardingConsumer.INSTANCE);
        }
        // Assigned even when false, so a reset to 0 re-arms the trigger: 0→1 schedules, 1→1 does
        // nothing, 1→0 stores false and a later 0→1 schedules again.
        this.setupWizardHasRun = hasRun;
    }
}
