package com.google.android.clockwork.stream.bridger;

import com.google.android.clockwork.common.io.IndentingPrintWriter;

import java.util.concurrent.Semaphore;

/**
 * One dump request handed to the bridger's handler thread: where to print, whether to include
 * details, and a semaphore the handler releases once the dump has finished.
 */
final class NotificationBridger$DumpContext {
  public final IndentingPrintWriter ipw;
  public final boolean verbose;
  public final Semaphore dumpCompleted = new Semaphore(0);

  NotificationBridger$DumpContext(IndentingPrintWriter ipw, boolean verbose) {
    this.ipw = ipw;
    this.verbose = verbose;
  }
}
