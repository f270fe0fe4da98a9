/*
 * Carries a list of results and, when run, hands it to the ServiceController behind the given
 * ConnectionCallback, which stores it and notifies listeners.
 */
package com.google.android.clockwork.common.accountsync;

import java.util.List;

/** Runnable which reports the final result and notifies clients. */
public final class ResultsRunnable implements Runnable {

  public final ConnectionCallback connectionCallback;
  public final List results;

  public ResultsRunnable(ConnectionCallback receiver, List results) {
    this.connectionCallback = receiver;
    this.results = results;
  }

  /**
   * The controller is looked up through the callback at run time, not at construction.
   */
  @Override
  public final void run() {
    ConnectionCallback connectionCallback = this.connectionCallback;
    List list = results;

    ServiceController serviceController = connectionCallback.serviceController;
    serviceController.setResults(list);
  }
}
