/*
 * Job service that turns a scheduled job into a call on jobHandler. It recovers the item id from
 * the job id, for example job id 3000042 gives item 42, and rebuilds the provider component from
 * the job's extras. Both are then handed to handleJob. jobHandler is dereferenced without a check,
 * so it must be set before any job starts.
 */
package com.google.android.clockwork.sysui.common.prototiles;

import android.app.job.JobParameters;
import android.content.ComponentName;
import android.os.PersistableBundle;

import unnamed.BaseJobService;
import unnamed.LogUtil;
import unnamed.ProtoTilesJobHandler;

public class ProtoTilesJobReceiverService extends BaseJobService {

  public ProtoTilesJobHandler jobHandler;

  @Override
  public final boolean onStartJob(JobParameters params) {
    // Job ids are the item id offset by 3000000
    int itemId = params.getJobId() - 3000000;
    PersistableBundle extras = params.getExtras();
    if (extras == null) {
      LogUtil.debug("PTJobReceiver", "Job did not contain any extras");
      return false;
    }
    String packageName = extras.getString("job_package_name");
    String className = extras.getString("job_class_name");
    if (packageName == null || className == null) {
      LogUtil.debug("PTJobReceiver", "Job did not contain a provider component info");
      return false;
    }
    ComponentName providerComponent = new ComponentName(packageName, className);
    // On success the job is finished at once with no reschedule. Missing extras or a false result
    // return false, which tells the system no work remains.
    if (jobHandler.handleJob(itemId, providerComponent)) {
      jobFinished(params, false);
      return true;
    }
    return false;
  }

  @Override
  public final boolean onStopJob(JobParameters params) {
    return false;
  }
}
