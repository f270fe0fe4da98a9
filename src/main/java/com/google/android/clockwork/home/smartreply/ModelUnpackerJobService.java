/*
 * Runs a one-off job with id 1 that unpacks the smart reply predictor model for the device's
 * default locale. onCreate builds the PredictorModelFactory before any worker is needed.
 * createJobWorker then passes the model for Locale.getDefault() to a ModelUnpackerJobWorker.
 */
package com.google.android.clockwork.home.smartreply;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.content.ComponentName;
import android.content.Context;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import unnamed.JobServiceBase;
import unnamed.JobWorker;
import unnamed.LogUtil;
import unnamed.ModelUnpackerJobWorker;

/**
 * Job service that unpacks the smart reply model for the default locale.
 */
public class ModelUnpackerJobService extends JobServiceBase {
  private static final long DEADLINE_MILLIS = TimeUnit.MINUTES.toMillis(30);
  private static final long FAST_DEADLINE_MILLIS = TimeUnit.SECONDS.toMillis(5);

  public static JobInfo buildJobInfo(Context context) {
    // When LogUtil.isDebuggable is true for this tag, the override deadline is 5 seconds (5000 ms)
    // instead of 30 minutes (1800000 ms).
    long deadlineMillis = LogUtil.isDebuggable("ModelUnpackerJS")
        ? FAST_DEADLINE_MILLIS
        : DEADLINE_MILLIS;
    return new JobInfo.Builder(1, new ComponentName(context, ModelUnpackerJobService.class))
        .setOverrideDeadline(deadlineMillis)
        .build();
  }

  private PredictorModelFactory modelUnpacker;


  @Override
  protected final JobWorker createJobWorker(Context context, JobParameters params) {
    // The locale is read when the job runs, not when it is scheduled.
    return new ModelUnpackerJobWorker(this.modelUnpacker.getPredictorModel(Locale.getDefault()));
  }

  @Override
  protected final boolean isPersisted() {
    return true;
  }

  @Override
  protected final String getTag() {
    return "ModelUnpackerJS";
  }

  @Override
  public final void onCreate() {
    super.onCreate();
    this.modelUnpacker = new PredictorModelFactory(getApplicationContext());
  }
}
