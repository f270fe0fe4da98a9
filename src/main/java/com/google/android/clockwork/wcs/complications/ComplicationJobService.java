/*
 * Job service that reads a complication provider id and component from the extras when a scheduled
 * job starts. It then queues a request, through the complication manager, for that provider to
 * update. The job stays active until the request calls back into a JobFinisher bound to these
 * parameters.
 */
package com.google.android.clockwork.wcs.complications;

import android.app.job.JobParameters;
import android.content.ComponentName;
import android.os.PersistableBundle;

import com.google.android.clockwork.common.concurrent.WrappedCwRunnable;
import dagger.Lazy;

import unnamed.InjectingComplicationJobService;
import unnamed.JobFinisher;
import unnamed.LogUtil;
import unnamed.Provider2;

public class ComplicationJobService extends InjectingComplicationJobService {
    public Provider2 componentProvider;
    public Lazy complicationManager;
    
    @Override
    public final boolean onStartJob(JobParameters parameters) {
        PersistableBundle extras = parameters.getExtras();
        // -1 marks a missing id, and a job without an id is dropped with a warning.
        int providerId = extras.getInt("extra_provider_id", -1);
        ComponentName component = ComponentName.unflattenFromString(extras.getString("extra_provider_component"));
        
        if (providerId == -1) {
            LogUtil.warn("ComplicationJobService", "Complication id not found in job parameters.");
            // Returning false tells the scheduler that no work is pending, so the job ends at
            // once.
            return false;
        }
        JobFinisher jobFinisher = new JobFinisher(this, parameters);
        ComplicationManager manager = (ComplicationManager) complicationManager.get();
        // The update runs on the manager's executor, and jobFinisher reports completion when it is done.
        manager.execute(new WrappedCwRunnable("#requestUpdateFromProvider", new RequestUpdateFromProviderRunnable(manager, providerId, component, jobFinisher::onComplete)));
        // Returning true keeps the job running until jobFinisher signals completion.
        return true;
    }

    @Override
    public final boolean onStopJob(JobParameters parameters) {
        // Returning false on stop asks the scheduler not to reschedule the job.
        return false;
    }
}
