/*
 * Runs a tile data refresh as a scheduled job. It reads a tile id and a flattened provider
 * component from the job extras and asks the tiles backend controller to fetch data from that
 * provider. Missing or unparseable extras end the job by returning false.
 */
package com.google.android.clockwork.wcs.tiles;

import android.app.job.JobParameters;
import android.content.ComponentName;
import android.os.PersistableBundle;

import unnamed.BaseJobService;
import javax.inject.Provider;
import unnamed.TilesJobCallback;
import unnamed.LogUtil;

public class TilesUpdateJobService extends BaseJobService {
    public Provider tilesProvider;

    @Override
    public final boolean onStartJob(JobParameters params) {
        PersistableBundle extras = params.getExtras();
        if (!extras.containsKey("extra_provider_id")) {
            LogUtil.warn("TilesJobService", "Tile id not found in job parameters.");
            return false;
        }

        if (!extras.containsKey("extra_provider_component")) {
            LogUtil.warn("TilesJobService", "Provider name not found in job parameters.");
            return false;
        }

        int integer =
                extras.getInt("extra_provider_id", -2147483648);
        ComponentName unflatten =
                ComponentName.unflattenFromString(extras.getString("extra_provider_component"));
        if (unflatten == null) {
            LogUtil.warn("TilesJobService", "Provider name does not exist");
            return false;
        } else {
            unflatten.flattenToShortString();
            LogUtil.isDebuggable("TilesJobService");
            ((TilesBackendDataController) tilesProvider.get())
                    .requestDataFromProvider(integer, unflatten, new TilesJobCallback(this, params));
            // True keeps the job open; TilesJobCallback, which gets this service and params,
            // finishes it.
            return true;
        }
    }

    @Override
    public final boolean onStopJob(JobParameters params) {
        // Returning false tells the scheduler not to retry this job once it is stopped.
        return false;
    }
}
