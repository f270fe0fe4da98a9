/*
 * Finishes a reply session when the send response arrives, recording its outcome and always
 * closing the activity. Only a FAILURE status counts as a failure: it increments the failure
 * counter and shows the send error. Any other status increments the sent counter and stores the
 * reply text in a new notification record on the controller. That record is reposted and a success
 * toast is shown.
 */
package com.google.android.clockwork.home.ios.sendmessage;

import static com.google.android.clockwork.home.application.RadioSwitcherOffBodyRegistrant.ArOffBodyDetectorProvider.logDebug;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.google.android.clockwork.common.logging.defs.Counter;
import com.google.android.clockwork.common.reactive.CwReactive$Subscriber;
import com.google.android.clockwork.home.ios.notification.NotificationRecord$Builder;
import com.google.android.wearable.app.R;
import com.google.internal.android.wear.messaging.v1.SendMessageResponse;
import com.google.internal.android.wear.messaging.v1.Status;

/** {@link CwReactive$Subscriber} class for {@link SendMessageResponse}. */
final class SendResponseSubscriber implements CwReactive$Subscriber<SendMessageResponse> {
  private final SendMessageController controller;

  SendResponseSubscriber(SendMessageController controller) {
    this.controller = controller;
  }

  @Override
  public final void onComplete(SendMessageResponse response) {
    String replyMessage = controller.content;

    // forNumber yields null for a number outside the enum, so status is mapped to UNRECOGNIZED
    // here and is never null afterwards.
    Status status = Status.forNumber(response.status_);
    if (status == null) {
      status = Status.UNRECOGNIZED;
    }
    logDebug("SendMessageController", "onSendMessageResponse: " + status);
    // UNRECOGNIZED and every status other than FAILURE take the success branch below.
    if (status == Status.FAILURE) {
      SendMessageMetricsLogger metricsLogger = controller.sendMessageMetricsLogger;
      // Uses the same tag and check as SendMessageMetricsLogger's own debug logging.
      if (Log.isLoggable("ShofarMetricsLogger", Log.DEBUG)) {
        Log.d("ShofarMetricsLogger", "replyFailed");
      }
      metricsLogger.eventLogger.incrementCounter(Counter.WEAR_HOME_SHOFAR_REPLY_FAIL);
      controller.ui.showError(SendMessageController.Ui.ERROR_FAIL_TO_SEND_MESSAGE);
    } else {
      SendMessageMetricsLogger metricsLogger = controller.sendMessageMetricsLogger;
      if (Log.isLoggable("ShofarMetricsLogger", Log.DEBUG)) {
        Log.d("ShofarMetricsLogger", "replySent");
      }
      metricsLogger.eventLogger.incrementCounter(Counter.WEAR_HOME_SHOFAR_REPLY_SENT);

      // When the send succeeds, store the reply string in the notification record's tag and
      // repost the notification.
      Bundle results = new Bundle();
      results.putString("reply", replyMessage);
      // The record is rebuilt rather than edited, and the controller field is swapped for the new
      // copy.
      NotificationRecord$Builder notificationRecord = controller.notificationRecord.toBuilder();
      // Replaces the whole tag with a bundle whose "reply" key holds the sent text.
      notificationRecord.tag = results;
      controller.notificationRecord = notificationRecord.build();
      // Runs after the assignment above, because it posts whatever record the controller holds.
      controller.refreshNotification();

      SendMessageController.Ui ui = controller.ui;
      logDebug("SendMessageActivity", "MyUi.showSuccess");
      SendMessageActivity activity = ui.sendMessageActivity;
      Toast.makeText(activity, activity.getString(R.string.success_send_message), Toast.LENGTH_SHORT)
          .show();
    }
    // Reached on both branches, so every response ends the activity.
    controller.ui.finishActivity();
  }
}
