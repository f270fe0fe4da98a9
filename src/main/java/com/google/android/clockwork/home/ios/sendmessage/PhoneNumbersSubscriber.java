package com.google.android.clockwork.home.ios.sendmessage;

import static com.google.android.clockwork.home.application.RadioSwitcherOffBodyRegistrant.ArOffBodyDetectorProvider.logDebug;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.android.clockwork.common.reactive.CwReactive$Subscriber;

import java.util.List;

/**
 * {@link CwReactive$Subscriber} class for {@link LoadPhoneNumbersResult} which is phone numbers
 * from phone book API.
 */
final class PhoneNumbersSubscriber implements CwReactive$Subscriber<LoadPhoneNumbersResult> {
  private final SendMessageController controller;

  PhoneNumbersSubscriber(SendMessageController controller) {
    this.controller = controller;
  }

  @Override
  public final void onComplete(LoadPhoneNumbersResult result) {
    logDebug("SendMessageController", "onPhoneNumbersReceived: ");

    List<PhoneNumber> phoneNumbers = result.getPhoneNumbers();
    // Recorded before the empty check, so it is set even when the activity then finishes with an
    // error.
    controller.singleContact = result.isSingleContact();
    // Get phone numbers from phone book API successfully and those numbers are not empty, then
    // continue;
    if (phoneNumbers == null || phoneNumbers.isEmpty()) {
      // Shows the toast and then closes the activity; nothing is sent.
      controller.ui.showError(SendMessageController.Ui.ERROR_NO_MATCH_PHONE_NUMBER);
      controller.ui.finishActivity();
      return;
    }

    // If only one phone number is in the list, then continue rendering. If multiple phone numbers
    // are in the list, then pop up disambiguation dialog.
    if (phoneNumbers.size() == 1) {
      // A single number skips the picker and goes straight to confirmation.
      controller.onPhoneNumberDecided(phoneNumbers.get(0));
    } else {
      SendMessageController.Ui ui = controller.ui;
      logDebug("SendMessageActivity", "MyUi.showDisambigDialog: " + phoneNumbers.size());
      SendMessageActivity activity = ui.sendMessageActivity;
      RecyclerView disambigRecycler = activity.recyclerView;
      // Each pick in the list calls onPhoneNumberDecided, which leads to the same confirmation
      // screen as the single-number path.
      disambigRecycler.setAdapter(
          new DisambigAdapter(activity, phoneNumbers, new DisambigAdapter$OnSelectListener(controller)));
      // The list replaces the spinner until a number is picked.
      activity.recyclerView.setVisibility(View.VISIBLE);
      activity.progressBar.setVisibility(View.GONE);
    }
  }
}
