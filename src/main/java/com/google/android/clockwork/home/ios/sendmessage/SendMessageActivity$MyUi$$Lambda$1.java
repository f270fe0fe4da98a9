package com.google.android.clockwork.home.ios.sendmessage;

import static com.google.android.clockwork.home.application.RadioSwitcherOffBodyRegistrant.ArOffBodyDetectorProvider.logDebug;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.MessageApi;

/**
 * Result of asking the paired phone to start carrier verification: the reply cannot go out before
 * it is verified, so the screen closes once the request is sent.
 */
final class SendMessageActivity$MyUi$$Lambda$1 implements ResultCallback<MessageApi.SendMessageResult> {
  private final SendMessageController.Ui ui;

  SendMessageActivity$MyUi$$Lambda$1(SendMessageController.Ui ui) {
    this.ui = ui;
  }

  @Override
  public final void onResult(MessageApi.SendMessageResult result) {
    logDebug("SendMessageActivity", "MyUi.startAuthFlow: " + result.getStatus());
    ui.finishActivity();
  }
}
