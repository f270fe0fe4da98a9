/*
 * Sends launcher logging events as local broadcasts addressed to LauncherLoggingReceiver, stamping
 * each with the elapsed realtime from the injected clock; it also creates the end-of-tutorial
 * task.
 */
package com.google.android.clockwork.home.module.oobe;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.google.android.clockwork.common.concurrent.CwRunnable;
import com.google.android.clockwork.common.time.MonotoneClock;
import com.google.android.clockwork.home.module.launcher.LauncherLoggingReceiver;

/**
 * Logs Launcher events. Events are sent to a LauncherLoggingReceiver for processing.
 */
public final class LauncherLoggerRecipe {
  public final Context context;
  private final MonotoneClock clock;

  public LauncherLoggerRecipe(Context context, MonotoneClock clock) {
    this.context = context;
    this.clock = clock;
  }

  public final void closeLauncher() {
    Intent intent = new Intent("com.google.android.wear.home.launcher.CLOSE");
    enqueueWork(context, intent);
  }

  /** Creates a task that steps through default completion actions. */
  public static CwRunnable createDefaultEndAction(
      Context context, int version, boolean isSkippedTutorial) {
    return new EndTutorialAction(context, version, isSkippedTutorial);
  }

  /**
   * Mutates the passed intent by adding the elapsed_real_time_ms extra and setting the receiver
   * class explicitly. It then sends the intent only within this process through
   * LocalBroadcastManager. Callers such as LauncherCallbacks pass intents that already carry their
   * own extras.
   */
  public final void enqueueWork(Context context, Intent work) {
    work.putExtra("elapsed_real_time_ms", clock.getElapsedRealtimeMs());
    work.setClass(context, LauncherLoggingReceiver.class);
    LocalBroadcastManager.getInstance(context).sendBroadcast(work);
  }
}
