/*
 * Runs one account-sync session with a remote node. start() builds a transfer agent, an IOProvider
 * and an AccountSyncController, and stop() stops the controller and closes its agent and provider;
 * both hold the lock. startAccountTransferOnSink() starts the agent and processes payloads the
 * controller queued. The volatile active flag, set at the end of start and cleared first in stop,
 * decides whether connection-state events trigger a retry on ServiceController or an onStopped
 * callback.
 */
package com.google.android.clockwork.common.accountsync;

import com.google.android.clockwork.common.protocomm.Controller$Callback;
import com.google.android.clockwork.accountsync.nano.SmartDevicePayload;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.common.protocomm.ConnectionStateListener;
import com.google.android.clockwork.common.protocomm.Controller;
import com.google.android.clockwork.common.protocomm.IOProvider;
import com.google.android.clockwork.common.protocomm.channel.GoogleApiClientProvider;
import com.google.android.clockwork.common.time.MonotoneClock;
import com.google.android.gms.common.api.GoogleApiClient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class AccountSyncConnection implements Connection {
  private static final String TAG = AccountSyncConnection.class.getSimpleName();

  /**
   * start and stop both hold this lock while they check and replace controller and the timestamps.
   */
  private final Object lock;

  /**
   * Null whenever no session is running: start ignores the call when this is set, and stop ignores
   * it when this is null.
   */
  private AccountSyncController controller;

  /**
   * Set by start and read by stop to log the run time.
   */
  private Long startTime;

  private Long stopTime;

  /**
   * Read by the listener callbacks without the lock; volatile makes the writes from start and stop
   * visible to them.
   */
  public volatile boolean active;

  private final MonotoneClock clock;
  private final Connection$Resources resources;
  public final ConnectionCallback callback;
  /**
   * Prefix for every log line, built from this instance and the remote node id.
   */
  private final String logId;

  private final AccountSyncConnection$1 controllerCallback;
  private final ConnectionStateListener connectionStateListener;

  public AccountSyncConnection(
      MonotoneClock clock,
      Connection$Resources resources,
      ConnectionCallback callback) {
    this.lock = new Object();

    this.controllerCallback = new AccountSyncConnection$1(this);
    this.connectionStateListener = new ConnectionStateListener() {
      @Override
      public void onError(int error) {
        logD("onError. error: %d", error);
        // Errors that arrive while inactive, for example after stop, are dropped.
        if (active) {
          ConnectionCallback serviceCallback = AccountSyncConnection.this.callback;
          serviceCallback.serviceController.logD("connect - onError");
          // Only the connection the ServiceController currently holds may trigger a retry, so
          // errors from a replaced connection do nothing.
          if (AccountSyncConnection.this != serviceCallback.serviceController.currentConnection.get()) {
            serviceCallback.serviceController.logD("Received onError for a different connection, ignoring");
            return;
          }
          // Replace any pending retry with an immediate one.
          ServiceController serviceController = serviceCallback.serviceController;
          // removeCallbacks drops every queued copy of the retry, so this path leaves exactly one
          // retry, due at once.
          serviceController.handler.removeCallbacks(serviceController.retryRunnable);
          serviceController.handler.postDelayed(serviceController.retryRunnable, 0L);
        }
      }

      @Override
      public void onStateChanged(int state) {
        logD("onConnectionStateChanged. state: %d", state);
        // Only state 1 while active is reported to the service callback as a stop; all other
        // states are only logged.
        if (active && state == 1) {
          callback.onStopped();
        }
      }
    };
    this.clock = clock;
    this.resources = resources;
    this.callback = callback;
    // The resources must be ChannelResources holding an AutoValue_RemoteDeviceInfo, or these casts
    // throw ClassCastException.
    AutoValue_RemoteDeviceInfo info =
        (AutoValue_RemoteDeviceInfo) ((ChannelResources) this.resources).remoteDeviceInfo;
    this.logId = LogUtil.instancePrefix(this, info.nodeId);
  }

  @Override
  public void start() {
    synchronized (lock) {
      logD("start");
      // A second start while a controller exists returns without building anything.
      if (controller != null) {
        logD("controller already started, ignoring start");
        return;
      }

      logIUncond("starting");
      startTime = clock.getCurrentTimeMs();

      Connection$Resources resources = this.resources;
      AccountSyncConnection$1 controllerCallback = this.controllerCallback;
      ConnectionStateListener connectionStateListener = this.connectionStateListener;
      ChannelResources channelResources = (ChannelResources) resources;
      MonotoneClock clockSkipMe = channelResources.clock;
      GoogleApiClient.Builder clientBuilder =
          channelResources.clientProvider.getGoogleApiClientBuilder();
      int deviceType;
      // Source devices use device type 1, all others type 2.
      if (channelResources.isSource) {
        deviceType = 1;
      } else {
        deviceType = 2;
      }
      TransferAgent transferAgent =
          new SmartDeviceAgent(
              clockSkipMe,
              clientBuilder,
              deviceType,
              ((ChannelResources) resources).executors);

      // The provider's clients are built on the resources' client provider.
      final ChannelResources clientResources = channelResources;
      // Each getBuilder call returns a new builder from the resources' client provider.
      GoogleApiClientProvider clientProvider = new GoogleApiClientProvider(null) {
        @Override
        public GoogleApiClient.Builder getBuilder() {
          return clientResources.clientProvider.getGoogleApiClientBuilder();
        }
      };

      String nodeId = null;
      String path = null;
      // Node id and sync channel path are passed only when the resources have no channel; with a
      // channel both stay null.
      if (channelResources.channel == null) {
        nodeId = ((AutoValue_RemoteDeviceInfo) channelResources.remoteDeviceInfo).nodeId;
        path = Constants.SYNC_CHANNEL;
      }
      IOProvider ioProvider = new IOProvider(clientProvider, new AccountMessageParser(),
          channelResources.executors, channelResources.channel, nodeId, path, connectionStateListener);

      // The list starts empty, so the log line reads "Creating controller, 0 operations".
      List transferRules = new ArrayList();

      Object[] args = new Object[1];
      args[0] = Integer.valueOf(transferRules.size());
      LogUtil.pLogDOrNotUser(
          ChannelResources.TAG,
          channelResources.logId,
          "Creating controller, %d operations",
          args);

      AccountSyncController controller =
          new AccountSyncController(channelResources.eventLogger,
            ioProvider,
            transferAgent,
            channelResources.accountManager,
            transferRules,
            controllerCallback,
            channelResources.isAccountManagementRestricted);
      // The field is set before controller.start() runs, and active becomes true only afterwards,
      // so listener events that arrive earlier are ignored.
      this.controller = controller;
      controller.start();

      active = true;
    }
  }

  @Override
  public void startAccountTransferOnSink() {
    // Reading the field once means every step below uses the same controller even if stop clears
    // the field meanwhile.
    AccountSyncController controller = this.controller;
    if (controller == null) {
      LogUtil.logW(TAG, "AccountSyncConnection is stopped!");
      return;
    }
    controller.setStartingTransfer(false);
    // start() always builds a SmartDeviceAgent, which is why this cast holds.
    SmartDeviceAgent smartDeviceAgent =
        (SmartDeviceAgent) controller.transferAgent;
    AccountSyncController$1 transferCallback =
        controller.transferCallback;
    smartDeviceAgent.start(null, transferCallback);

    controller.sendEvent(2);

    // Each payload the controller queued is removed and processed until the queue is empty.
    while (!controller.pendingPayloads.isEmpty()) {
      SmartDevicePayload payload = (SmartDevicePayload) controller.pendingPayloads.remove();
      controller.processSmartDevicePayload(payload);
    }
  }

  @Override
  public void stop() {
    synchronized (lock) {
      logD("stop");
      // Cleared before the null check, so the listener stops reacting even when no controller is
      // running.
      active = false;
      if (controller == null) {
        logD("controller not running, ignoring stop");
        return;
      }

      stopTime = clock.getCurrentTimeMs();
      synchronized (lock) {
        Long startTime = this.startTime;
        boolean hasElapsed;
        if (startTime == null || stopTime == null) {
          hasElapsed = false;
        } else {
          hasElapsed = true;
        }
        if (!hasElapsed) {
          logIUncond("stopping, run time: unknown");
        }
        logIUncond("stopping, run time: %d", stopTime - startTime);
      }
      AccountSyncController controller =
          this.controller;
      // The controller is stopped before its agent and provider are closed.
      controller.stop();

      // A failed close is only logged, so the provider is still closed and the field is still
      // cleared.
      try {
        Closer.closeOrNull(controller.transferAgent);
      } catch (IOException e) {
        logD("failed to close transfer agent");
      }

      try {
        Closer.closeOrNull(controller.provider);
      } catch (IOException e) {
        logD("failed to close io provider");
      }
      // Clearing the field lets a later start build a new controller.
      this.controller = null;
    }
  }

  /**
   * Formats the message here and always logs it at info level, unlike logD, which passes the
   * arguments on to pLogDOrNotUser.
   */
  private void logIUncond(String format, Object... args) {
    LogUtil.logI(TAG, logId.concat(String.format(format, args)));
  }

  public void logD(String message, Object... args) {
    LogUtil.pLogDOrNotUser(TAG, logId, message, args);
  }
}
