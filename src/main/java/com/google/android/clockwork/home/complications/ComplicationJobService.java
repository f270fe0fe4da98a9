/*
 * Forwards a complication provider change to the complication manager as a background job.
 * onStartJob reads a complication id and a flattened provider component from the job's extras,
 * packs them into a Bundle, and posts message 11 to the manager's handler. The message carries a
 * JobFinishCallback, which the handler uses to end the job later. onStartJob returns true so the
 * job stays running until then.
 */
package com.google.android.clockwork.home.complications;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.ComponentName;
import android.os.Bundle;
import android.os.Message;
import android.os.PersistableBundle;
import android.util.Log;

import unnamed.JobFinishCallback;

/**
 * JobService to change complication provider in the background.
 */
public class ComplicationJobService extends JobService {

    /**
     * Returning false asks the scheduler not to reschedule the job if it is stopped before it
     * finishes.
     */
    @Override
    public final boolean onStopJob(JobParameters jobParameters) {
        return false;
    }

    @Override
    public final boolean onStartJob(JobParameters jobParameters) {
        PersistableBundle extras = jobParameters.getExtras();

        // -1 marks a missing id; it is checked only after the debug log so that the log still
        // shows the provider.
        int complicationId = extras.getInt("extra_provider_id", -1);
        ComponentName componentName =
                ComponentName.unflattenFromString(extras.getString("extra_provider_component"));

        if (Log.isLoggable("ComplicationJobService", Log.DEBUG)) {
            String componentNameString = componentName.flattenToShortString();
            Log.d(
                    "ComplicationJobService",
                    new StringBuilder(String.valueOf(componentNameString).length() + 35)
                            .append("onStartJob id=")
                            .append(complicationId)
                            .append(" provider=")
                            .append(componentNameString)
                            .toString());
        }
        // Without an id there is nothing to forward; returning false tells the scheduler that no
        // work is still running, so no callback is created.
        if (complicationId == -1) {
            Log.w("ComplicationJobService", "Complication id not found in job parameters.");
            return false;
        }
        // The callback keeps the service and these parameters so that the manager's handler can
        // finish this exact job.
        JobFinishCallback callback = new JobFinishCallback(this, jobParameters);

        DefaultComplicationManager complicationManager =
                (DefaultComplicationManager) DefaultComplicationManager.INSTANCE.get(this);
        Bundle bundle = new Bundle();
        bundle.putInt("data_complication_id", complicationId);
        bundle.putParcelable("data_provider_component", componentName);
        // Hand the provider change to the complication manager's handler; the callback ends the job.
        Message message = Message.obtain(complicationManager.handler, 11);
        message.setData(bundle);
        message.obj = callback;
        message.sendToTarget();
        // True keeps the job alive until the callback reports it finished.
        return true;
    }
}
