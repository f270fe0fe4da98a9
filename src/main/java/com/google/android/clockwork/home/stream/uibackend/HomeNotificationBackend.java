package com.google.android.clockwork.home.stream.uibackend;

import com.google.android.clockwork.common.io.Dumpable;
import com.google.android.clockwork.common.io.IndentingPrintWriter;

import dagger.Lazy;

/** Dumps the state of the notification stream manager. */
public final class HomeNotificationBackend implements Dumpable {
  // The stream manager (MigrationStreamManager); only its dump is used here.
  private final Lazy<? extends Dumpable> streamManager;

  public HomeNotificationBackend(Lazy<? extends Dumpable> streamManager) {
    this.streamManager = streamManager;
  }

  @Override
  public final void dumpState(IndentingPrintWriter writer, boolean verbose) {
    writer.println("NotificationBackend");
    writer.increaseIndent();
    // The manager is only resolved when a dump runs, so building this backend does not build the
    // manager.
    streamManager.get().dumpState(writer, verbose);
    writer.decreaseIndent();
    writer.println();
  }
}
