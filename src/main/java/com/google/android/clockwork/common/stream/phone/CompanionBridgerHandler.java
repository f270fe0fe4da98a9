/*
 * Runs bridger work on one looper. Callers post BridgerMessage values, some after a delay and some
 * while holding a wake lock, and handleMessage turns each one into a listener callback. RPC
 * messages carry a Pair of request data and an optional ResultCallback. Once the listener returns,
 * that callback receives a DataMap holding the success flag. auditState instead runs a check on
 * the handler's thread and waits for it up to a timeout, logging a buffered dump if the check
 * fails or times out.
 */
package com.google.android.clockwork.common.stream.phone;

import android.os.Looper;
import android.util.Log;
import android.util.Pair;

import com.google.android.clockwork.actions.ResultCallback;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.logging.InstrumentedHandler;
import com.google.android.clockwork.common.stream.InstrumentedWakeLock;
import com.google.android.gms.wearable.DataEvent;
import com.google.android.gms.wearable.DataMap;

import java.io.StringWriter;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Responsible for processing messages in the form of {@link CompanionBridgerHandler$BridgerMessage}
 */
public final class CompanionBridgerHandler {
  private static final String TAG = "CompanionBridgerHandler";

  public final CompanionBridgerHandler$Listener listener;
  public final InstrumentedHandler handler;
  /**
   * Also supplies the handler's clock. It is acquired for each wake-locked send and released by
   * the RELEASE_WAKELOCK case.
   */
  public final InstrumentedWakeLock wakeLock;

  public CompanionBridgerHandler(
      CompanionBridgerHandler$Listener listener, Looper looper, InstrumentedWakeLock wakeLock) {
    this.listener = listener;

    // The handler reads the wake lock's clock here, so a null wakeLock fails at this point even
    // though the field is assigned afterwards.
    this.handler =
        new InstrumentedHandler(
            CompanionBridgerHandler$BridgerMessage.class,
            looper,
            wakeLock.clock,
            (message, object) ->
                handleMessage((CompanionBridgerHandler$BridgerMessage) message, object));

    this.wakeLock = wakeLock;
  }

  /**
   * Posts FULL_SYNC after the delay without acquiring the wake lock, unlike
   * sendMessageWithWakeLock.
   */
  public void requestFullSync(long delay) {
    handler.sendMessageDelayed$5166KOBMC4NMOOBECSNKARJLDKTKOQJ1EPGIUR31DPJIUJR2D9IM6T1R98KLC___0(CompanionBridgerHandler$BridgerMessage.FULL_SYNC, delay);
  }

  public void requestExpirePendingIntents(long delay) {
    handler.sendMessageDelayed$5166KOBMC4NMOOBECSNKARJLDKTKOQJ1EPGIUR31DPJIUJR2D9IM6T1R98KLC___0(CompanionBridgerHandler$BridgerMessage.EXPIRE_PENDING_INTENTS, delay);
  }

  /**
   * Audits the internal + listener state of the Bridger.
   *
   * @return whether the audit passed within the given timeout.
   */
  public boolean auditState(long timeoutMillis) {
    // Starts false, so a timeout or an interrupt before the task runs reports failure.
    final AtomicBoolean isOk = new AtomicBoolean(false);

    final StringWriter stringWriter = new StringWriter();
    // All audit output goes into this buffer, so it can be logged as one error entry and only when
    // something fails.
    final IndentingPrintWriter writer = new IndentingPrintWriter(stringWriter, "  ");

    try {
      // blockHandling runs the lambda on the handler's thread and waits up to timeoutMillis; a
      // false return is handled as a timeout.
      if (!handler.blockHandling(
          () -> {
            // On bridger thread.
            writer.println("BRIDGER AUDIT");

            writer.println("Handler:");
            writer.increaseIndent();
            handler.dump$51666RRD5TJMURR7DHIIUOBECHP6UQB45THMORR3DDRMUSJB5THMURBDDTN2UQBF5T4MSP35DPQ6IRJ7A1P6IRJKATP6IT35E8TKKJ3AC5R62BRLEHKMOBR3DTN66TBIE9IMST1FAHKMQPALDPKN8EP9AO______0(writer, TimeUnit.MILLISECONDS);
            writer.decreaseIndent();

            isOk.set(listener.handleAuditBridgerState());
            if (!isOk.get()) {
              Log.e(TAG, stringWriter.toString());
            }
          },
          timeoutMillis,
          TimeUnit.MILLISECONDS)) {
        // On timeout the handler is dumped again from the calling thread into the same buffer. The
        // buffer is then logged and the result forced to false.
        handler.dump$51666RRD5TJMURR7DHIIUOBECHP6UQB45THMORR3DDRMUSJB5THMURBDDTN2UQBF5T4MSP35DPQ6IRJ7A1P6IRJKATP6IT35E8TKKJ3AC5R62BRLEHKMOBR3DTN66TBIE9IMST1FAHKMQPALDPKN8EP9AO______0(writer, TimeUnit.MILLISECONDS);
        Log.e(TAG, stringWriter.toString());
        isOk.set(false);
      }
    } catch (InterruptedException e) {
      // The result stays whatever isOk holds, which is false unless the task had already finished
      // and passed.
      writer.println("Interrupted while awaiting bridger dump");
      Log.e(TAG, stringWriter.toString());
    }
    return isOk.get();
  }

  // The wake lock is released by the RELEASE_WAKELOCK message queued right after the message.
  public void sendMessageWithWakeLock(CompanionBridgerHandler$BridgerMessage what, Object object) {
    // Acquired before either send, so the lock covers the time the message waits in the queue. The
    // release is queued second, so with in-order handling it runs after this message.
    wakeLock.acquire();
    handler.sendMessage(what, object);
    handler.sendMessage(CompanionBridgerHandler$BridgerMessage.RELEASE_WAKELOCK, null);
  }

  /**
   * Handles messages.
   *
   * <p>For the most part, this is a big switch statement delegating to the
   * {@link CompanionBridgerHandler#listener}.
   */
  boolean handleMessage(CompanionBridgerHandler$BridgerMessage message, Object object) {
    // Every enum value has a case that returns true, so the trailing false is reached only for a
    // value with no case.
    switch (message) {
      case SHUTDOWN:
        listener.handleShutdown();
        return true;
      case ON_BRIDGE_MODE_DATA_CHANGED:
        {
          // The sender must queue a DataEvent for the three data-changed messages; any other
          // object throws ClassCastException on the handler thread.
          DataEvent dataEvent = (DataEvent) object;
          listener.handleBridgeModeFeatureDataEventReceived(dataEvent);
          return true;
        }
      case ON_BRIDGED_ITEM_DATA_CHANGED:
        {
          DataEvent dataEvent = (DataEvent) object;
          listener.handleBridgedItemDataChanged(dataEvent);
          return true;
        }
      case ON_DISMISSAL_DATA_CHANGED:
        {
          DataEvent dataEvent = (DataEvent) object;
          listener.handleDismissalDataChanged(dataEvent);
          return true;
        }
      case ON_BRIDGED_CONTENT_INTENT_RPC_RECEIVED:
      // The plain and WITH_CALLBACK variants share this path. The object must be a Pair whose
      // callback may be null, and in that case no reply is sent.
      case ON_BRIDGED_CONTENT_INTENT_RPC_RECEIVED_WITH_CALLBACK:
      {
        @SuppressWarnings("unchecked")
        Pair<DataMap, ResultCallback> incoming = (Pair<DataMap, ResultCallback>) object;
        DataMap intentData = incoming.first;
        ResultCallback callback = incoming.second;
        boolean successful = listener.handleBridgedContentIntentRpc(intentData);
        if (callback != null) {
          // The reply carries the listener's success flag with message_id 2; the action path below
          // uses 1.
          DataMap result = new DataMap();
          result.putBoolean(
              "com.google.android.clockwork.actions.RpcWithCallback.successful", successful);
          result.putInt("com.google.android.clockwork.actions.RpcWithCallback.message_id", 2);
          callback.onResult(result);
        }
        return true;
      }
      case ON_BRIDGED_ACTION_RPC_RECEIVED:
      case ON_BRIDGED_ACTION_RPC_RECEIVED_WITH_CALLBACK:
      {
        @SuppressWarnings("unchecked")
        Pair<DataMap, ResultCallback> incoming = (Pair<DataMap, ResultCallback>) object;
        DataMap itemData = incoming.first;
        ResultCallback callback = incoming.second;

        boolean successful = listener.handleBridgedActionRpc(itemData);
        if (callback != null) {
          DataMap result = new DataMap();
          result.putBoolean(
              "com.google.android.clockwork.actions.RpcWithCallback.successful", successful);
          result.putInt("com.google.android.clockwork.actions.RpcWithCallback.message_id", 1);
          callback.onResult(result);
        }
        return true;
      }
      case DIAGNOSTICS_REQUEST:
        listener.handleDiagnosticsRequest();
        return true;
      case FULL_SYNC:
        listener.handleFullSyncRequest();
        return true;
      case EXPIRE_PENDING_INTENTS:
        listener.handleExpirePendingIntentsRequest();
        return true;
      case FLUSH_STREAM_CHANGE:
        listener.handleFlushStreamChangeRequest();
        return true;
      case RELEASE_WAKELOCK:
        // Balances the acquire in sendMessageWithWakeLock; the delayed request methods never
        // acquire.
        wakeLock.release();
        return true;
    }
    return false;
  }
}
