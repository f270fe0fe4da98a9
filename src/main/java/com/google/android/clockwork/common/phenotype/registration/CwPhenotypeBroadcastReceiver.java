/*
 * Base receiver for phenotype configuration broadcasts. onReceive ignores every action except the
 * phenotype UPDATE action. For that action it logs, gathers the event logger, JobScheduler and
 * package name, decides whether the update is urgent, and passes all four to the subclass's
 * handlePhenotypeIntent. onReceive is final, so subclasses supply only that handler.
 */
package com.google.android.clockwork.common.phenotype.registration;

import android.app.job.JobScheduler;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.common.flogger.GoogleLogger;
import com.google.common.flogger.LoggingApi;

import java.util.logging.Level;

public abstract class CwPhenotypeBroadcastReceiver extends BroadcastReceiver {
    private static final GoogleLogger logger = GoogleLogger.forInjectedClassName("com/google/android/clockwork/common/phenotype/registration/CwPhenotypeBroadcastReceiver");

    @Override
    public final void onReceive(Context context, Intent intent) {
        boolean urgent = false;
        if ("com.google.android.gms.phenotype.UPDATE".equals(intent.getAction())) {
            ((LoggingApi) ((LoggingApi) logger.at(Level.INFO))
                    .withInjectedLogSite("com/google/android/clockwork/common/phenotype/registration/CwPhenotypeBroadcastReceiver", "onReceive", 33, "CwPhenotypeBroadcastReceiver.java"))
                    .log("Received new phenotype configuration.");
            CwEventLogger eventLogger = CwEventLogger.getInstance(context);
            // Looked up by the service name "jobscheduler", the same key as
            // Context.JOB_SCHEDULER_SERVICE.
            JobScheduler jobScheduler = (JobScheduler) context.getSystemService("jobscheduler");
            String packageName = context.getPackageName();
            // The update is urgent if the URGENT extra is present at all, whatever its value;
            // otherwise only when UPDATE_REASON equals 9. Example: no URGENT extra and
            // UPDATE_REASON 3 gives false, as does a missing UPDATE_REASON.
            if (!intent.hasExtra("com.google.android.gms.phenotype.URGENT")) {
                if (intent.hasExtra("com.google.android.gms.phenotype.UPDATE_REASON")) {
                    if (intent.getIntExtra("com.google.android.gms.phenotype.UPDATE_REASON", 0) == 9) {
                        urgent = true;
                    }
                }
            } else {
                urgent = true;
            }
            // Called only for the UPDATE action; other intents end without calling the subclass.
            handlePhenotypeIntent(eventLogger, jobScheduler, packageName, urgent);
        }
    }

    public abstract void handlePhenotypeIntent(CwEventLogger cwEventLogger, JobScheduler jobScheduler, String packageName, boolean urgent);
}
