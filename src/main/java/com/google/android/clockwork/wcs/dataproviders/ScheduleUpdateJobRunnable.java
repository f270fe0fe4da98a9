/*
 * Holds a config and a delay and, when run, asks the requester wrapped inside an
 * ExecutorDataRequester to schedule the update job, on whichever thread runs this runnable.
 */
package com.google.android.clockwork.wcs.dataproviders;

import com.google.android.libraries.wear.wcs.contract.dataproviders.ProviderConfig;

/** A runnable that schedules the update job. */
public final class ScheduleUpdateJobRunnable implements Runnable {
  public final ExecutorDataRequester executorRequester;
  public final ProviderConfig config;
  public final int delayInSecs;

  @Override
  public final void run() {
    ExecutorDataRequester executorDataRequester = executorRequester;
    ProviderConfig config = this.config;
    int delayInSecs = this.delayInSecs;
    // The call goes to the inner requester rather than the wrapper, so it is not handed to the
    // wrapper's executor a second time.
    executorDataRequester.requester.scheduleUpdateJob(config, delayInSecs);
  }

  public ScheduleUpdateJobRunnable(
      ExecutorDataRequester executorRequester, ProviderConfig config, int delayInSecs) {
    this.executorRequester = executorRequester;
    this.config = config;
    this.delayInSecs = delayInSecs;
  }
}
