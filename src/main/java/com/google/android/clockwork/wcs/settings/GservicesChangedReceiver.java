/*
 * Reacts to the broadcast announcing changed Gservices settings and ignores any other action. On
 * that broadcast it sends one of two intents, enable or disable multicore, chosen by the current
 * value of a flag. It then reschedules the periodic phenotype config-change job for this package
 * through the system job scheduler.
 */
package com.google.android.clockwork.wcs.settings;

import android.app.job.JobScheduler;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.clockwork.wcs.phenotype.registration.WcsPhenotypeConfigChangeJobService;

import unnamed.WearFlags;

public class GservicesChangedReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        // Calling equals on the constant makes a null action read as false instead of throwing.
        if ("com.google.gservices.intent.action.GSERVICES_CHANGED".equals(intent.getAction())) {
            // The flag is read again on each broadcast, so the intent sent follows its latest
            // value, and only one of the two intents goes out.
            context.sendBroadcast(((Boolean) WearFlags.enableMulticoreViaPowerhint.get()).booleanValue() ? new Intent("com.google.android.wearable.home.action.ENABLE_MULTICORE") : new Intent("com.google.android.wearable.home.action.DISABLE_MULTICORE"));
            String packageName = context.getPackageName();
            JobScheduler jobScheduler = context.getSystemService(JobScheduler.class);
            // Fails fast if the job scheduler service is unavailable.
            jobScheduler.getClass();
            WcsPhenotypeConfigChangeJobService.schedulePeriodic(packageName, jobScheduler);
        }
    }
}
