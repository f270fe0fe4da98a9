/*
 * Specializes the shared data requester for complications by giving it the job service component
 * used to schedule update jobs and a factory for per-provider connection managers. Throttling, job
 * scheduling and provider checks stay in the base class, driven by the three limit keys passed
 * through. When the base class needs to reach a provider it calls createConnectionManager, which
 * pairs a service binder for that component with the update-request timeout key.
 */
package com.google.android.clockwork.wcs.complications;

import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.support.wearable.complications.IComplicationProvider;

import com.google.android.clockwork.common.concurrent.Executors;
import com.google.android.clockwork.common.concurrent.IExecutors;
import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.os.DefaultMinimalHandler;
import com.google.android.clockwork.common.time.MonotoneClock;
import com.google.android.clockwork.common.wearable.complication.ComplicationPackageChecker;
import com.google.android.clockwork.host.GKeys;
import com.google.android.clockwork.wcs.dataproviders.BaseDataRequester;
import com.google.android.clockwork.wcs.dataproviders.ProviderConnectionManager;
import com.google.android.clockwork.wcs.jobs.JobIdGenerator;
import com.google.android.gsf.GservicesValue;

import dagger.Lazy;

/** Requests complication data from individual complication providers. */
public final class ComplicationRequester extends BaseDataRequester {

  /**
   * Held lazily so the logger is obtained only when a connection manager is first built, not when
   * the requester is constructed.
   */
  private final Lazy<CwEventLogger> cwEventLogger;

  public ComplicationRequester(
      Context context,
      JobIdGenerator jobIdGenerator,
      ComplicationPackageChecker providerChecker,
      JobScheduler jobScheduler,
      MonotoneClock clock,
      Lazy<CwEventLogger> cwEventLogger,
      GservicesValue<Integer> updatesPerPeriodKey,
      GservicesValue<Integer> throttleUpdatePeriodKey,
      GservicesValue<Integer> maxTargetsPeriodKey) {
    super(
        context,
        jobIdGenerator,
        providerChecker,
        jobScheduler,
        clock,
        updatesPerPeriodKey,
        throttleUpdatePeriodKey,
        maxTargetsPeriodKey,
        new ComponentName(context, "com.google.android.clockwork.wcs.complications.ComplicationJobService"));

    this.cwEventLogger = cwEventLogger;
  }

  @Override
  protected ProviderConnectionManager createConnectionManager(ComponentName providerComponent, Context context,
          DefaultMinimalHandler handler) {
    // Each call builds a new binder and manager, both sharing the caller's handler; connection
    // work runs on the shared background executor.
    return new ComplicationProviderConnectionManager(
        new ComplicationProviderServiceBinder(
            context,
            providerComponent,
            handler,
            cwEventLogger.get()),
        handler,
        ((IExecutors) Executors.INSTANCE.get(context)).getBackgroundExecutor(),
        GKeys.COMPLICATIONS_UPDATE_REQUEST_TIMEOUT_SECONDS);
  }
}
