/*
 * Reacts to the Gservices-changed broadcast by re-applying flag-driven state: it broadcasts a
 * multicore enable or disable action chosen from a flag, hands the default-ambient step to
 * CompanionUtil with a background executor, and schedules the periodic Phenotype config-change
 * job.
 */
package com.google.android.clockwork.home.settings;

import android.app.job.JobScheduler;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.clockwork.home.phenotype.registration.HomePhenotypeConfigChangeJobService;

import unnamed.CompanionUtil;
import unnamed.ExecutorManager;
import unnamed.ExecutorProvider;
import unnamed.WearFlags;

/** Handles gservices changes. */
public class GservicesChangedReceiver extends BroadcastReceiver {

  @Override
  public final void onReceive(Context context, Intent intent) {
    // Any other action returns before doing any work.
    if (!"com.google.gservices.intent.action.GSERVICES_CHANGED".equals(intent.getAction())) {
      return;
    }

    // The flag is read on each change, so a flipped value is broadcast without a restart, and
    // exactly one of the two actions is sent each time.
    Intent enableIntent =
        ((Boolean) WearFlags.enableMulticoreViaPowerhint.get())
            ? new Intent("com.google.android.wearable.home.action.ENABLE_MULTICORE")
            : new Intent("com.google.android.wearable.home.action.DISABLE_MULTICORE");
    context.sendBroadcast(enableIntent);

    ExecutorProvider executorProvider = (ExecutorProvider) ExecutorManager.flags.get();
    CompanionUtil.applyDefaultAmbientOnce(
        context, executorProvider.getBackgroundExecutor()
    );
    HomePhenotypeConfigChangeJobService.schedulePeriodicJob(
        context.getPackageName(), (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE));
  }
}
