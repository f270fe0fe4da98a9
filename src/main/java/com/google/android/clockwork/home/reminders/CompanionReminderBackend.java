/*
 * Sends reminder requests over Wearable RPC to companion nodes that offer the matching service.
 * Each public method packs its arguments into a DataMap and calls sendRemindersRpcToConnectedNodes
 * with a service name, a path and an action-specific RemindersResultCallback. That method replies
 * at once with an error code when no node is connected. Otherwise it wraps the callback so that a
 * Primes timer stops after each response, and sends the RPC to every connected node. The RPC layer
 * then calls onResult or onError on the wrapper, which map the status through
 * RPC_STATUS_TO_SERVICE_STATUS before the subclass builds the reply.
 */
package com.google.android.clockwork.home.reminders;

import android.os.Messenger;
import android.util.Log;

import com.google.android.clockwork.actions.WearableHostWithRpcCallback;
import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.logging.defs.Counter;
import com.google.android.clockwork.common.syshealthlogging.constants.PrimesEvents;
import com.google.android.clockwork.host.WearableServiceRegistry;
import com.google.android.clockwork.reminders.RemindersRpcConstants;
import com.google.android.gms.wearable.DataMap;
import com.google.android.libraries.performance.primes.Primes;
import com.google.android.libraries.performance.primes.TimerEvent;
import com.google.common.collect.ImmutableMap;

import java.util.Iterator;
import java.util.Set;

import com.google.common.base.Preconditions;

import unnamed.ReminderRpc;

/**
 * A {@link ReminderRpc} backend that sends calls across RPC to the companion side.
 */
final class CompanionReminderBackend implements ReminderRpc {
  /**
   * Translates a non-zero "reminder-rpc-status" from the companion into the code sent to the
   * caller, e.g. 104 becomes 10. Statuses not listed, such as 112, become 13 in
   * RemindersResultCallback. The 0 entry is never looked up, because onResult treats 0 as success
   * first.
   */
  public static final ImmutableMap RPC_STATUS_TO_SERVICE_STATUS =
      ImmutableMap.builder()
          .put(100, 2)
          .put(101, 5)
          .put(102, 8)
          .put(103, 9)
          .put(104, 10)
          .put(105, 11)
          .put(106, 12)
          .put(107, 13)
          .put(108, 14)
          .put(109, 15)
          .put(110, 16)
          .put(111, 18)
          .put(0, 0)
          .build();
  private final WearableServiceRegistry wearableServiceRegistry;
  private final WearableHostWithRpcCallback wearableHostWithRpcCallback;
  private final CwEventLogger eventLogger;

  /**
   * Creates a {@link CompanionReminderBackend}.
   */
  CompanionReminderBackend(
      WearableServiceRegistry wearableServiceRegistry,
      WearableHostWithRpcCallback wearableHostWithRpcCallback,
      CwEventLogger eventLogger) {
    this.wearableServiceRegistry =
        (WearableServiceRegistry)
            Preconditions.checkNotNull(wearableServiceRegistry);
    this.wearableHostWithRpcCallback =
        (WearableHostWithRpcCallback)
            Preconditions.checkNotNull(wearableHostWithRpcCallback);
    this.eventLogger = eventLogger;
  }

  @Override
  public void getReminders(Messenger replyTo, byte[] minDataVersions) {
    GetRemindersRpcCallback callback = new GetRemindersRpcCallback(this, replyTo);
    DataMap dataMap = new DataMap();
    dataMap.putByteArray("min-data-versions-bytes", minDataVersions);
    sendRemindersRpcToConnectedNodes(
        RemindersRpcConstants.RPC_SERVICE_GET_REMINDERS, "/get_reminders", callback, dataMap);
  }

  @Override
  public void archiveReminder(Messenger replyTo, String reminderId) {
    ArchiveReminderRpcCallback callback = new ArchiveReminderRpcCallback(this, replyTo);
    DataMap dataMap = new DataMap();
    dataMap.putString("reminder-id", reminderId);
    sendRemindersRpcToConnectedNodes(
        RemindersRpcConstants.RPC_SERVICE_ARCHIVE_REMINDER, "/archive_reminder", callback, dataMap);
  }

  @Override
  public void openGsa(Messenger replyTo) {
    // 3 and 4 become the what value of the shared OpenOnPhoneRpcCallback's reply, so one class
    // serves both open actions.
    OpenOnPhoneRpcCallback callback = new OpenOnPhoneRpcCallback(this, replyTo, 3);
    DataMap dataMap = new DataMap();
    sendRemindersRpcToConnectedNodes(
        RemindersRpcConstants.RPC_SERVICE_OPEN_GSA, "/open_gsa", callback, dataMap);
  }

  @Override
  public void openCompanion(Messenger replyTo) {
    OpenOnPhoneRpcCallback callback = new OpenOnPhoneRpcCallback(this, replyTo, 4);
    DataMap dataMap = new DataMap();
    sendRemindersRpcToConnectedNodes(
        RemindersRpcConstants.RPC_SERVICE_OPEN_COMPANION, "/open_companion", callback, dataMap);
  }

  @Override
  public void snoozeReminder(Messenger replyTo, String reminderId) {
    SnoozeReminderRpcCallback callback = new SnoozeReminderRpcCallback(this, replyTo);
    DataMap dataMap = new DataMap();
    dataMap.putString("reminder-id", reminderId);
    sendRemindersRpcToConnectedNodes(
        RemindersRpcConstants.RPC_SERVICE_SNOOZE_REMINDER, "/snooze_reminder", callback, dataMap);
  }

  /**
   * Sends an RPC to all connected nodes.
   *
   * @param serviceName Service name to be included in RPC.
   * @param rpcPath Path to be included in RPC.
   * @param rpcCallback A callback that processes results asynchronously.
   */
  private void sendRemindersRpcToConnectedNodes(
      String serviceName, String rpcPath, RemindersResultCallback rpcCallback, DataMap dataMap) {
    // Connected nodes decide where the RPC goes. getNodesWithService is consulted only when none
    // are connected, to choose between the two error replies.
    Set connectedNodes =
        wearableServiceRegistry.getConnectedNodesWithServiceWithoutCache(serviceName);
    if (connectedNodes.isEmpty()) {
      Log.e("CompanionReminderBacknd", "No nodes to send reminders RPC");
      Set existingNodes = wearableServiceRegistry.getNodesWithService(serviceName);
      // If some nodes have the service but none is connected, the reply is code 3 with a
      // DISCONNECTED count. If no node has it, the reply is code 17 with an OUT_OF_DATE count. In
      // both cases the callback replies synchronously and no timer is started.
      if (!existingNodes.isEmpty()) {
        Log.e("CompanionReminderBacknd", "There are nodes with service, but none are connected");
        eventLogger.incrementCounter(Counter.WEAR_REMINDERS_COMPANION_DISCONNECTED);
        rpcCallback.sendResponse(3, null);
      } else {
        Log.e("CompanionReminderBacknd", "There are no nodes with the service; need update");
        eventLogger.incrementCounter(Counter.WEAR_REMINDERS_COMPANION_OUT_OF_DATE);
        rpcCallback.sendResponse(17, null);
      }
    } else {
      // One timer covers the whole fan-out and is stopped from inside the wrapper's sendResponse.
      final TimerEvent event = Primes.get().startTimer();
      // The wrapper reuses the original messenger and inherits the final onResult and onError, so
      // status mapping happens once here and the inner callback only sees the mapped code. The
      // same wrapper goes to every node, so each response it receives produces its own reply and
      // its own stopTimer call.
      RemindersResultCallback rpcCallbackWithTimer =
          new RemindersResultCallback(rpcCallback.callbackMessenger) {
            @Override
            protected void sendResponse(int resultCode, DataMap resultData) {
              rpcCallback.sendResponse(resultCode, resultData);

              Primes.get().stopTimer(event, PrimesEvents.REMINDERS_COMPANION_RPC);
            }
          };
      for (Iterator it = connectedNodes.iterator(); it.hasNext(); ) {
        String nodeId = (String) it.next();
        wearableHostWithRpcCallback.sendRpc(nodeId, dataMap, rpcPath, rpcCallbackWithTimer);
      }
    }
  }

  /**
   * Shared by the callback classes. The message string is still built at each call site even when
   * debug logging is off.
   */
  static void debugLog(String message) {
    if (Log.isLoggable("CompanionReminderBacknd", Log.DEBUG)) {
      Log.d("CompanionReminderBacknd", message);
    }
  }
}
