/*
 * Job that asks TilesController for fresh data for one tile, identified by the provider id and the
 * flattened component name stored in the job extras.
 */
package com.google.android.clockwork.home.tiles;

import android.app.job.JobParameters;
import android.content.ComponentName;
import android.os.PersistableBundle;

import unnamed.InjectedJobService2;
import unnamed.LogUtil;
import javax.inject.Provider;
import unnamed.TilesJobCallback;

public class TilesUpdateJobService extends InjectedJobService2
{
    public Provider provider;

    @Override
    public final boolean onStartJob(final JobParameters jobParameters) {
        final PersistableBundle extras = jobParameters.getExtras();
        // Both extras are required; returning false tells JobScheduler the job has no work in
        // progress.
        if (!extras.containsKey("extra_provider_id")) {
            LogUtil.warn("TilesJobService", "Tile id not found in job parameters.");
            return false;
        }
        if (!extras.containsKey("extra_provider_component")) {
            LogUtil.warn("TilesJobService", "Provider name not found in job parameters.");
            return false;
        }
        final int int1 = extras.getInt("extra_provider_id", Integer.MIN_VALUE);
        final ComponentName unflattenFromString = ComponentName.unflattenFromString(extras.getString("extra_provider_component"));
        LogUtil.debugLoggableFormat("TilesJobService", "onStartJob id= %s provider= %s", int1, unflattenFromString.flattenToShortString());
        ((TilesController)this.provider.get()).requestDataFromProvider(int1, unflattenFromString, new TilesJobCallback(this, jobParameters));
        // True keeps the job open while the request runs; the callback receives this service and
        // the job parameters, so completion can be reported later.
        return true;
    }

    @Override
    public final boolean onStopJob(final JobParameters jobParameters) {
        // False asks JobScheduler not to reschedule a job that is stopped early.
        return false;
    }
}
