package com.google.android.clockwork.home.reminders;

import android.os.Message;
import android.os.Messenger;

import com.google.android.clockwork.common.logging.defs.Counter;
import com.google.android.libraries.performance.primes.TimerEvent;

/** A helper class that wraps the Messenger on which a reply is expected. */
public final class AsyncReplyCallback {
  /**
   * Copied into every reply's what field so the caller can match the reply to its request.
   */
  public final int actionId;
  private final Messenger replyTo;
  private final TimerEvent timer;
  private final AgsaReminderBackend backend;

  /**
   * Creates a {@link AsyncReplyCallback}.
   *
   * @param backend The originating {@link AgsaReminderBackend}.
   * @param actionId The ID of the action that is being performed.
   * @param replyTo A Messenger with which to send response messages.
   * @param timer Measures how long the action takes.
   */
  AsyncReplyCallback(
      AgsaReminderBackend backend, int actionId, Messenger replyTo, TimerEvent timer) {
    this.backend = backend;
    this.actionId = actionId;
    this.replyTo = replyTo;
    this.timer = timer;
  }

  /**
   * arg1 0 marks success.
   */
  public void sendSuccess() {
    send(Message.obtain(null, actionId, 0, -1));
  }

  public void sendFailure(int errorCode) {
    // Counted as an ARP error before sending, whatever the code.
    backend.eventLogger.incrementCounter(Counter.WEAR_REMINDERS_ARP_ERROR);
    send(Message.obtain(null, actionId, errorCode, -1));
  }

  /**
   * Each send stops the request timer, so a callback should send only one reply.
   */
  public void send(Message message) {
    backend.sendMessage(message, replyTo, timer);
  }
}
