/*
 * Manages the lifecycle of one active account sync connection at a time. start stops and retires
 * any current connection, then builds a new AccountSyncConnection from the factory's clock and
 * resources and starts it. stopInternal moves the live connection to a history list, stops it and
 * cancels a pending retry on the handler. The ConnectionCallback and RetryRunnable created here
 * point back at this controller and read its stop callback, results and retry count. Results
 * arrive through setResults, which stores them and notifies each registered listener.
 */
package com.google.android.clockwork.common.accountsync;

import android.os.RemoteException;

import com.google.android.clockwork.common.accountsyncsink.ChannelAccountSinkService$$ExternalSyntheticLambda0;
import com.google.android.clockwork.common.accountsyncsink.ChannelAccountSinkService$1;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.common.os.DefaultMinimalHandler;
import com.google.android.clockwork.common.time.MonotoneClock;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** Controller for AccountSyncService. */
public final class ServiceController {
  public final MonotoneClock clock;
  public final DefaultMinimalHandler handler;
  public final ChannelAccountSinkService$$ExternalSyntheticLambda0 stopCallback;
  public final ChannelAccountSinkService$1 accountTransferCallback;
  private final ConnectionFactory factory;
  private final List previousConnections;
  private final String logId;
  /**
   * Holds the live connection or null; getAndSet in stopInternal means only one caller takes and
   * stops a given connection.
   */
  public final AtomicReference currentConnection;
  private final List listeners;
  /**
   * Read and incremented by RetryRunnable when it decides whether to retry.
   */
  public int retryCount;
  public List results;
  public final Runnable retryRunnable;
  private final ConnectionCallback connectionCallback;

  public ServiceController(MonotoneClock clock, DefaultMinimalHandler handler, ConnectionFactory factory,
      ChannelAccountSinkService$$ExternalSyntheticLambda0 stopCallback,
      ChannelAccountSinkService$1 transferCallback) {
    previousConnections = new ArrayList();
    currentConnection = new AtomicReference(null);
    listeners = new ArrayList();
    retryRunnable = new RetryRunnable(this);
    connectionCallback = new ConnectionCallback(this);
    this.clock = clock;
    this.handler = handler;
    this.factory = factory;
    this.stopCallback = stopCallback;
    logId = LogUtil.instancePrefix(this);
    accountTransferCallback = transferCallback;
  }

  public final void setResults(List results) {
    this.results = results;
    logD("setResult - num listeners: %d", listeners.size());
    for (IAccountSyncServiceListener listener : (List<IAccountSyncServiceListener>) listeners) {
      try {
        listener.onCompleted();
      } catch (RemoteException e) {
        logD("could not send result to listener");
      }
    }
  }

  public final void start() {
    logIUncond("start");
    // Clearing first means a restart stops the old connection before the new one starts, and drops
    // any queued retry.
    stopInternal();
    ConnectionFactory factory = this.factory;
    ConnectionCallback connectionCallback = this.connectionCallback;

    AccountSyncConnection accountSyncConnection = new AccountSyncConnection(factory.clock, factory.resources,
        connectionCallback);
    currentConnection.set(accountSyncConnection);
    ((Connection) currentConnection.get()).start();
  }

  public final void startAccountTransferOnSink() {
    Connection connection = (Connection) currentConnection.get();
    if (connection == null) {
      LogUtil.logW("AccountSyncSvcCtrl", "startAccountTransferOnSink: currentConnection is null");
    } else {
      connection.startAccountTransferOnSink();
    }
  }

  public final void stopInternal() {
    Connection connection = (Connection) currentConnection.getAndSet(null);
    if (connection != null) {
      previousConnections.add(connection);
      connection.stop();
    }
    // Cancels a queued retry even when no connection was active.
    handler.removeCallbacks(retryRunnable);
  }

  public final void logD(String pattern, Object... args) {
    LogUtil.pLogDOrNotUser("AccountSyncSvcCtrl", logId, pattern, args);
  }

  public final void logIUncond(String pattern, Object... args) {
    LogUtil.logI("AccountSyncSvcCtrl", logId.concat(String.format(pattern, args)));
  }
}
