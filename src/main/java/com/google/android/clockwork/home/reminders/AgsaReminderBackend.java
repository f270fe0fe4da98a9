/*
 * Handles reminder requests by calling the headless ARP backend service through its binder
 * interface and passing each outcome back to the caller's Messenger. getReminders, archiveReminder
 * and snoozeReminder each wrap their service call in an AsyncReplyProducer and hand it to
 * replyAsync. replyAsync starts a Primes timer, then runs the producer at once or queues it on the
 * controller's pendingActions until the service connects. Service callbacks answer through an
 * AsyncReplyCallback, which always ends in sendMessage, where the reply is sent and the timer
 * stopped. Open-on-phone requests never touch the service and go straight to the fallback backend.
 */
package com.google.android.clockwork.home.reminders;

import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.logging.defs.Counter;
import com.google.android.clockwork.common.reactive.Functions$Consumer;
import com.google.android.clockwork.common.syshealthlogging.constants.PrimesEvents;
import com.google.android.libraries.gsa.wearable.reminders.IHeadlessArpBackendService;
import com.google.android.libraries.performance.primes.Primes;
import com.google.android.libraries.performance.primes.TimerEvent;

import com.google.common.base.Preconditions;

/** An {@link ReminderBackend} that sends calls to the HeadlessArpBackendService. */
public final class AgsaReminderBackend implements ReminderBackend {
  /**
   * Carries the controller (arg$1) and the logger (arg$2) that replyAsync reads on every request
   * to find the current service or to queue work.
   */
  private final Transient serviceConnection;
  /**
   * Receives openGsaOnPhone and openCompanionOnPhone unchanged, together with the caller's
   * replyTo, so any reply to those two actions comes from the fallback.
   */
  public final ReminderBackend fallbackBackend;
  /**
   * Not null-checked, yet AsyncReplyCallback.sendFailure, replyAsync's error path and sendMessage
   * all call it, so callers must supply a real logger.
   */
  public final CwEventLogger eventLogger;

  /**
   * Creates an {@link AgsaReminderBackend}.
   *
   * @param fallbackBackend A backend that handles the open-on-phone requests.
   */
  AgsaReminderBackend(
      Transient serviceConnection, ReminderBackend fallbackBackend, CwEventLogger eventLogger) {
    // checkNotNull throws at construction, so a missing connection or fallback shows up here
    // rather than at the first request.
    this.serviceConnection =
        (Transient)
            Preconditions.checkNotNull(serviceConnection);
    this.fallbackBackend =
        (ReminderBackend)
            Preconditions.checkNotNull(
                fallbackBackend);
    this.eventLogger = eventLogger;
  }

  @Override
  public void getReminders(final Messenger replyTo, final byte[] minDataVersionsBytes) {
    // Becomes Message.what on every reply for this request, failures included, so the caller can
    // tell which action the answer belongs to.
    final int actionId = 1;
    replyAsync(
        replyTo,
        actionId,
        new AsyncReplyProducer() {

          @Override
          public void reply(
              IHeadlessArpBackendService service, final AsyncReplyCallback asyncReplyCallback)
              throws RemoteException {
            Bundle extras = new Bundle();
            extras.putByteArray("min_version_map_key", minDataVersionsBytes);

            service.getReminders(
                extras,
                new BaseIHeadlessArpBackendServiceCallback() {

                  @Override
                  public void onGetReminders(Bundle resultData) {
                    byte[] reminderListProtoBytes =
                        resultData.getByteArray("arp_reminder_list_proto_bytes_key");

                    // A result bundle without the list is reported as failure code 2 instead of an
                    // empty success, so a "reminder-list" entry is never sent as null from this
                    // path.
                    if (reminderListProtoBytes == null) {
                      if (Log.isLoggable("AgsaReminderBackend", 3)) {
                        Log.d("AgsaReminderBackend", "Reminder data is null");
                      }

                      asyncReplyCallback.sendFailure(2);
                    } else {
                      if (Log.isLoggable("AgsaReminderBackend", 3)) {
                        Log.d("AgsaReminderBackend", "Sending reminder response");
                      }
                      Bundle bundle = new Bundle();
                      bundle.putByteArray("reminder-list", reminderListProtoBytes);
                      // Built by hand instead of through sendSuccess because the reply must carry
                      // data: what is the action id, arg1 0 marks success and arg2 is -1.
                      Message message = Message.obtain(null, asyncReplyCallback.actionId, 0, -1);
                      message.setData(bundle);
                      asyncReplyCallback.send(message);
                    }
                  }

                  @Override
                  public void onError(int status) {
                    Log.e("AgsaReminderBackend", "Error getting reminders from ARP");
                    // ARP status 1 is passed on as 1 and every other status becomes 13, e.g. 4
                    // gives 13; sendFailure also counts WEAR_REMINDERS_ARP_ERROR.
                    asyncReplyCallback.sendFailure(status != 1 ? 13 : 1);
                  }
                });
          }
        });
  }

  @Override
  public void archiveReminder(final Messenger replyTo, final String reminderId) {
    final int actionId = 2;
    replyAsync(
        replyTo,
        actionId,
        new AsyncReplyProducer() {
          @Override
          public void reply(
              IHeadlessArpBackendService service, final AsyncReplyCallback asyncReplyCallback)
              throws RemoteException {
            Bundle extras = new Bundle();
            // A null id is left out of the extras, so the service sees the key as absent rather
            // than present with a null value.
            if (reminderId != null) {
              extras.putString("arp_reminder_id_key", reminderId);
            }

            service.archiveReminder(
                extras,
                new BaseIHeadlessArpBackendServiceCallback() {
                  @Override
                  public void onArchiveReminder() {
                    // An archive success carries no data, so the plain message from sendSuccess,
                    // with arg1 0, is enough.
                    asyncReplyCallback.sendSuccess();
                  }

                  @Override
                  public void onError(int status) {
                    Log.e("AgsaReminderBackend", "Error archiving reminder from ARP");
                    asyncReplyCallback.sendFailure(status != 1 ? 13 : 1);
                  }
                });
          }
        });
  }

  @Override
  public void openGsaOnPhone(Messenger replyTo) {
    // Handled by the fallback's openGsaOnPhone.
    fallbackBackend.openGsaOnPhone(replyTo);
  }

  /**
   * Like openGsaOnPhone, this bypasses the ARP service entirely and leaves any reply to the
   * fallback backend.
   */
  @Override
  public void openCompanionOnPhone(Messenger replyTo) {
    fallbackBackend.openCompanionOnPhone(replyTo);
  }

  @Override
  public void snoozeReminder(final Messenger replyTo, final String reminderId) {
    final int actionId = 5;
    replyAsync(
        replyTo,
        actionId,
        new AsyncReplyProducer() {
          @Override
          public void reply(
              IHeadlessArpBackendService service, final AsyncReplyCallback asyncReplyCallback)
              throws RemoteException {
            Bundle extras = new Bundle();

            if (reminderId != null) {
              extras.putString("arp_reminder_id_key", reminderId);
            }

            service.snoozeReminder(
                extras,
                new BaseIHeadlessArpBackendServiceCallback() {
                  @Override
                  public void onSnoozeReminder(Bundle result) {
                    Bundle bundle = new Bundle();
                    // Echoes the requested id, which may be null, together with the end time from
                    // the service result; getLong returns 0 when "snooze-until-time" is missing.
                    bundle.putString("snoozed-reminder-id", reminderId);
                    bundle.putLong("snooze-until-time", result.getLong("snooze-until-time"));
                    Message message = Message.obtain(null, asyncReplyCallback.actionId, 0, -1);
                    message.setData(bundle);
                    asyncReplyCallback.send(message);
                  }

                  @Override
                  public void onError(int status) {
                    Log.e("AgsaReminderBackend", "Error snoozing reminder from ARP");
                    asyncReplyCallback.sendFailure(status != 1 ? 13 : 1);
                  }
                });
          }
        });
  }

  /**
   * Runs one action against the ARP service, so that every outcome, whether success, service error
   * or thrown exception, ends in a call to sendMessage with the same replyTo, actionId and timer.
   */
  private void replyAsync(
      final Messenger replyTo, final int actionId, final AsyncReplyProducer producer) {
    // The timer starts when the request arrives, so for a queued action the wait for the service
    // connection is counted in REMINDERS_AGSA_REQUEST.
    final TimerEvent event = Primes.get().startTimer();
    Transient serviceConnection = this.serviceConnection;
    Functions$Consumer consumer =
        new Functions$Consumer() {
          @Override
          public void consume(Object service) {
            try {
              producer.reply(
                  (IHeadlessArpBackendService) service,
                  new AsyncReplyCallback(AgsaReminderBackend.this, actionId, replyTo, event));
            } catch (Exception e) {
              // Any exception from the producer, remote or runtime, is counted and answered with
              // code 10 through sendMessage, so the caller still gets a reply and the timer is
              // stopped.
              eventLogger.incrementCounter(Counter.WEAR_REMINDERS_AGSA_SERVICE_ERROR);
              sendMessage(Message.obtain(null, actionId, 10, -1), replyTo, event);
            }
          }
        };

    // Read again on each request, so a service that has connected since the previous call is used
    // directly.
    ReminderRequestServiceController controller = serviceConnection.arg$1;
    CwEventLogger eventLogger = serviceConnection.arg$2;

    IHeadlessArpBackendService service = controller.agsaService;
    if (service == null) {
      // Not connected yet; the action runs once the service is available.
      eventLogger.incrementCounter(Counter.WEAR_REMINDERS_AGSA_ACTION_QUEUED);
      // The queued consumer keeps the original replyTo, actionId and timer, so a reply produced
      // later still reaches the right caller with the right what value.
      controller.pendingActions.add(consumer);
    }else{
      // Runs the producer immediately on the calling thread; the reply is sent whenever the
      // service invokes the callback it was given.
      consumer.consume(service);
    }
  }

  /**
   * Common exit for every reply from this backend: AsyncReplyCallback.send and replyAsync's error
   * path both arrive here. The finally block stops the timer whether or not delivery succeeds.
   */
  final void sendMessage(Message message, Messenger replyTo, TimerEvent event) {
    try {
      replyTo.send(message);
    } catch (RemoteException e) {
      // A failed delivery is only logged and counted, and nothing is retried.
      Log.e("AgsaReminderBackend", "Unable to send response to caller");
      eventLogger.incrementCounter(Counter.WEAR_REMINDERS_AGSA_SERVICE_ERROR);
    } finally {
      Primes.get().stopTimer(event, PrimesEvents.REMINDERS_AGSA_REQUEST);
    }
  }
}
