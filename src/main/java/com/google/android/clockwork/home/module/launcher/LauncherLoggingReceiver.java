/*
 * Handles each launcher broadcast by injecting fields, reading the logging state for the context,
 * and handing a LauncherLoggingTask with the intent, a logger from loggerProvider and that state
 * to a background executor, so onReceive returns before logging runs.
 */
package com.google.android.clockwork.home.module.launcher;

import android.content.Context;
import android.content.Intent;

import unnamed.ExecutorProvider;
import unnamed.ExecutorManager;
import unnamed.HomeVisitsLogger;
import unnamed.InjectableReceiver;
import unnamed.LauncherLoggingState;
import unnamed.LauncherLoggingTask;
import javax.inject.Provider;

/**
 * A {@link BroadcastReceiver} to log Launcher events.
 */
public class LauncherLoggingReceiver extends InjectableReceiver {

  /**
   * Provider for logger.
   */
  public Provider loggerProvider;

  @Override
  public final void onReceive(Context context, Intent intent) {
    // Must run first, because loggerProvider is read below.
    this.inject(context);

    LauncherLoggingState state = (LauncherLoggingState) LauncherLoggingState.LOG.get(context);
    ((ExecutorProvider) ExecutorManager.flags.get(context)).getBackgroundExecutor().execute(
        new LauncherLoggingTask(intent, (HomeVisitsLogger) this.loggerProvider.get(), state));
  }
}
