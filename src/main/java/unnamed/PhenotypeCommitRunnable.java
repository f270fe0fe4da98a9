/*
 * Commits processed Phenotype configuration from a worker thread. run begins a task, logs the
 * periodic or after-broadcast event, flushes the event logger, commits the settings store,
 * schedules every flag change listener on the UI or background executor and last posts the task
 * callback. Listeners are scheduled only after the commit, and the callback is posted only when
 * all earlier steps finished without throwing.
 */
package unnamed;

import com.google.android.clockwork.common.concurrent.ThreadUtils;

import android.content.Context;

import java.util.List;
import com.google.common.base.Preconditions;

/**
 * A {@link Runnable} that commits the processed configurations from Phenotype to a shared prefs file.
 *
 * <p>This {@link Runnable} also logs to the event logger the event specified at construction and
 * flushes the given {@link SyncManager} instance.
 */
public final class PhenotypeCommitRunnable extends NamedRunnable {
  private final SyncManager eventLogger;
  private final WearEventCode event;
  private final TaskRunner taskRunner;
  private final PhenotypeFlagListenerRegistry flagUpdater;
  private final SettingsStore settings;

  public PhenotypeCommitRunnable(SyncManager eventLogger, TaskRunner taskRunner,
      SettingsStore settings, PhenotypeFlagListenerRegistry flagUpdater, boolean isPeriodic) {
    super("PhenotypeCommit");
    this.eventLogger = eventLogger;
    Preconditions.checkNotNull(taskRunner);
    this.taskRunner = taskRunner;
    this.settings = settings;
    this.flagUpdater = flagUpdater;
    // create passes false, so runnables built there log the after-broadcast event.
    if (isPeriodic) {
      this.event = WearEventCode.WEAR_PHENOTYPE_UPDATE_COMMIT_PERIODIC;
    } else {
      this.event = WearEventCode.WEAR_PHENOTYPE_UPDATE_COMMIT_AFTER_BROADCAST;
    }
  }

  public static PhenotypeCommitRunnable create(Context context) {
    return new PhenotypeCommitRunnable(SyncManager.getInstance(context), TaskRunner.getDefault(),
        createPhenotypeStore(context),
        (PhenotypeFlagListenerRegistry) PhenotypeFlagListenerRegistry.LOGGER.getInstance(context),
        false /* isPeriodic */);
  }

  public static SettingsStore createPhenotypeStore(Context context) {
      return new SettingsStoreImpl(SettingsStoreFactory.create(context),
          SharedPreferencesLoader.getStrictPreferences(context, "com.google.android.wearable.app.PhenotypeSharedPref"));
  }

  @Override
  public void run() {
    LogUtil.info("PhenotypeCommitRunnable", "Committing new Phenotype configuration.");
    // The callback from beginTask is posted only at the end of run, so an exception before that
    // leaves the task unposted.
    TaskCallback callback = taskRunner.beginTask();

    eventLogger.logEvent(event);

    SyncManager localEventLogger = eventLogger;
    // The flush below runs inline on the calling thread, and this check keeps it off the main
    // thread.
    ThreadUtils.checkNotMainThread();
    CounterSink eventLoggerSink = null;
    // The cast requires the injected SyncManager to be a CwEventLogger; any other type throws
    // ClassCastException here.
    CwEventLogger localEventLogger2 = (CwEventLogger) localEventLogger;
    CounterSink localEventLoggerSink = localEventLogger2.counterSinkProvider.getSink();
    localEventLogger2.flushScheduled.set(false);
    try {
      synchronized(localEventLogger2.lock) {
        localEventLogger2.targetEndpoint.flushNow();
      }
      // The sink is recorded only after flushNow returns, so the finally flushes it only when the
      // endpoint flush did not throw.
      eventLoggerSink = localEventLoggerSink;
    } finally {
      if (eventLoggerSink != null) {
        eventLoggerSink.flush();
      }
    }

    settings.commit(3, 0L);

    PhenotypeFlagListenerRegistry localFlagUpdater = flagUpdater;
    for (FlagChangeListener listener : (List<FlagChangeListener>) localFlagUpdater.listeners) {
      // The listener's boolean (isRegistered) picks the thread: true runs it on the UI executor.
      if (listener.isRegistered()) {
        localFlagUpdater.phenotypeClient.getUiExecutor()
            .execute(PhenotypeFlagListenerRegistry.createTask(listener));
      } else {
        localFlagUpdater.phenotypeClient.getBackgroundExecutor()
            .execute(PhenotypeFlagListenerRegistry.createTask(listener));
      }
    }

    taskRunner.post(callback, StartupTraceNames.homePhenotypeCommit);
  }
}
