/*
 * Handler for reminder requests sent to ReminderRequestService. Each message first passes the
 * service's sender uid check. Then the router's isAgsa flag selects the AGSA or companion backend,
 * and the message code picks one of the five ReminderRpc calls. The chosen path and any unknown
 * code are logged as events through the router's metrics provider. Replies go back to the
 * message's replyTo Messenger.
 */
package unnamed;

import com.google.android.gms.common.GoogleSignatureVerifier;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;

import com.google.android.clockwork.home.reminders.ReminderRequestService;

public final class RequestMessageHandler extends Handler {
   final ReminderRequestService service;

   public RequestMessageHandler(ReminderRequestService service, Looper looper) {
      super(looper);
      this.service = service;
   }

   @Override
   public final void handleMessage(Message message) {
      GoogleSignatureVerifier configHelper = this.service.configHelper;
      int sendingUid = message.sendingUid;
      // The uid check runs before any other work; if it throws, the message is never dispatched.
      configHelper.enforceUid(sendingUid);
      RequestRouter router = this.service.bindingController;
      Messenger sender = message.replyTo;
      // Without a replyTo there is nowhere to send a result, so the request is dropped after
      // logging.
      if (sender == null) {
         LogUtil.error("RemindersRequestService", "No response handler for binder call");
      } else {
         ReminderRpc rpc;
         // The backend is chosen anew for each message, so a change to isAgsa affects later
         // messages.
         if (router.isAgsa) {
            ((SyncManager)router.metricsProvider.get()).logEvent(WearEventCode.WEAR_REMINDERS_AGSA_HANDLE_MESSAGE);
            rpc = router.agsaRpc;
         } else {
            ((SyncManager)router.metricsProvider.get()).logEvent(WearEventCode.WEAR_REMINDERS_COMPANION_HANDLE_MESSAGE);
            rpc = router.companionRpc;
         }

         Bundle data = message.getData();
         Messenger replyTo = message.replyTo;
         int what = message.what;
         String reminderId;
         // A message without a Bundle still reaches archive or snooze, with a null reminder id.
         if (data == null) {
            reminderId = null;
         } else {
            reminderId = data.getString("reminder-id");
         }

         // Codes: 1 gets reminders, 2 archives, 3 opens GSA, 4 opens the companion, 5 snoozes.
         switch(what) {
         case 1:
            byte[] minDataVersions;
            // A missing key yields null rather than an empty array, and the null is forwarded to
            // getReminders.
            if (data != null && data.containsKey("min-data-versions")) {
               minDataVersions = data.getByteArray("min-data-versions");
            } else {
               minDataVersions = null;
            }

            rpc.getReminders(replyTo, minDataVersions);
            return;
         case 2:
            rpc.archiveReminder(replyTo, reminderId);
            return;
         case 3:
            rpc.openGsa(replyTo);
            return;
         case 4:
            rpc.openCompanion(replyTo);
            return;
         case 5:
            rpc.snoozeReminder(replyTo, reminderId);
            return;
         default:
            LogUtil.warn("RemindersRequestService", TimerEvent.appendInt(what, "Unknown message id: "));
            ((SyncManager)router.metricsProvider.get()).logEvent(WearEventCode.WEAR_REMINDERS_UNKNOWN_MESSAGE_ID);
         }
      }

   }
}
