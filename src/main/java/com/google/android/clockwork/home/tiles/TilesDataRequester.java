/*
 * Tile-specific BaseDataRequester. It passes its scheduling, backoff and timeout settings up
 * unchanged and names TilesUpdateJobService as the job component. For each provider it builds a
 * TilesProviderConnectionManager that binds through a TilesProviderServiceBinder.
 */
package com.google.android.clockwork.home.tiles;

import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;

import com.google.android.clockwork.common.concurrent.Executors;
import com.google.android.clockwork.common.concurrent.IExecutors;
import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.os.MinimalHandler;
import com.google.android.clockwork.common.time.MonotoneClock;
import com.google.android.clockwork.home.dataproviders.BaseDataRequester;
import com.google.android.clockwork.home.dataproviders.PackageChecker;
import com.google.android.clockwork.home.dataproviders.ProviderConnectionManager;
import com.google.android.clockwork.home.jobs.JobIdGenerator;
import com.google.android.clockwork.host.GKeys;
import com.google.android.gsf.GservicesValue;

/** Requests data from tile providers. */
public final class TilesDataRequester extends BaseDataRequester {

  public TilesDataRequester(
      Context context,
      JobIdGenerator jobIdGenerator,
      PackageChecker packageChecker,
      JobScheduler jobScheduler,
      MonotoneClock clock,
      GservicesValue jobBackoff,
      GservicesValue itemTimeoutGservice,
      GservicesValue jobWindowGservice) {
    // The job component is always this app's TilesUpdateJobService; callers cannot choose it.
    super(
        context,
        jobIdGenerator,
        packageChecker,
        jobScheduler,
        clock,
        jobBackoff,
        itemTimeoutGservice,
        jobWindowGservice,
        new ComponentName(context, TilesUpdateJobService.class));
  }

  @Override
  public ProviderConnectionManager createConnectionManager(
      ComponentName settingUpComponent, Context context, MinimalHandler handler) {
    // The binder targets the given component and uses the same handler and the app's event logger.
    TilesProviderServiceBinder serviceBinder =
        new TilesProviderServiceBinder(
            context, settingUpComponent, handler, CwEventLogger.getInstance(context));

    // Listener work runs on the shared background executor. The per-item timeout comes from the
    // tiles update timeout key, not from the itemTimeoutGservice passed to the constructor.
    return new TilesProviderConnectionManager(
        serviceBinder,
        handler,
        ((IExecutors) Executors.INSTANCE.get(context)).getBackgroundExecutor(),
        GKeys.TILES_UPDATE_REQUEST_TIMEOUT_SECONDS);
  }
}
