/*
 * Sets up the shared BaseDataRequester for tiles. It supplies a tiles job ID generator, a
 * TilesPackageChecker, the system JobScheduler, a clock, and the Gservices keys for the minimum
 * update period, schedule rounding and next-update threshold. It also names the job service that
 * runs the updates. For each provider component the base class calls createConnectionManager. That
 * method pairs a TilesProviderServiceBinder with a TilesProviderConnectionManager, which runs
 * connections on the background executor.
 */
package com.google.android.clockwork.wcs.tiles.dataproviders;

import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;

import com.google.android.clockwork.common.concurrent.Executors;
import com.google.android.clockwork.common.concurrent.IExecutors;
import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.os.DefaultMinimalHandler;
import com.google.android.clockwork.common.time.MonotoneClock;
import com.google.android.clockwork.host.GKeys;
import com.google.android.clockwork.wcs.dataproviders.BaseDataRequester;
import com.google.android.clockwork.wcs.dataproviders.ProviderConnectionManager;
import com.google.android.clockwork.wcs.jobs.JobIdGenerator;
import com.google.android.clockwork.wcs.jobs.JobIds;

/** Makes proactive requests to tile providers for their latest tiles. */
public final class TilesDataRequester
    extends BaseDataRequester {

  /**
   * Names the job service in the com.google.android.wearable.app package, whatever package this
   * code runs in.
   */
  static final ComponentName TILES_UPDATE_SERVICE_NAME =
      new ComponentName("com.google.android.wearable.app",
          "com.google.android.clockwork.home.tiles.TilesUpdateJobService");

  /**
   * Kept for the binders createConnectionManager builds later; it is assigned only after the super
   * constructor returns.
   */
  private final CwEventLogger cwEventLogger;

  public TilesDataRequester(Context context, MonotoneClock clock, CwEventLogger cwEventLogger) {
    super(
        context,
        (JobIdGenerator) JobIds.TILES_REQUESTER_ID_GENERATOR.get(context),
        new TilesPackageChecker(context.getPackageManager()),
        (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE),
        clock,
        GKeys.TILES_MINIMUM_UPDATE_PERIOD_SECONDS,
        GKeys.TILES_SCHEDULE_ROUNDING_SECONDS,
        GKeys.TILES_NEXT_UPDATE_THRESHOLD_SECONDS,
        TILES_UPDATE_SERVICE_NAME);

    this.cwEventLogger = cwEventLogger;
  }

  @Override
  protected final ProviderConnectionManager createConnectionManager(
      ComponentName componentName, Context context, DefaultMinimalHandler handler) {
    // The binder reports connect, disconnect and timeout counters through cwEventLogger. Each
    // update request is bounded by the TILES_UPDATE_REQUEST_TIMEOUT_SECONDS Gservices key.
    return new TilesProviderConnectionManager(
        new TilesProviderServiceBinder(
                context,
                componentName,
                handler,
                cwEventLogger),
        handler,
        ((IExecutors) Executors.INSTANCE.get(context)).getBackgroundExecutor(),
        GKeys.TILES_UPDATE_REQUEST_TIMEOUT_SECONDS);
  }
}
