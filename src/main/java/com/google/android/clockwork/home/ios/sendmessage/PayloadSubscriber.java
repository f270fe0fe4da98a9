/*
 * Picks the recipient's phone number once the carrier verification payload arrives, and stores the
 * payload on the shared controller. If there is no payload, it asks the paired phone to start
 * carrier verification and stops there. Otherwise it tries three sources in order: the
 * notification title itself if it reads as a dialable number, then a number saved for that title,
 * and finally an asynchronous phone book query whose result goes to PhoneNumbersSubscriber. The
 * first two sources finish through controller.onPhoneNumberDecided.
 */
package com.google.android.clockwork.home.ios.sendmessage;

import static com.google.android.clockwork.home.application.RadioSwitcherOffBodyRegistrant.ArOffBodyDetectorProvider.logDebug;

import android.telephony.PhoneNumberUtils;

import com.google.android.clockwork.api.common.iosmessaging.CarrierVerificationPayload;
import com.google.android.clockwork.common.reactive.CwReactive$Observable;
import com.google.android.clockwork.common.reactive.CwReactive$Subscriber;
import com.google.android.clockwork.host.WearableHost;
import com.google.android.gms.wearable.MessageApi;

import java.util.regex.Pattern;

import com.google.android.gms.wearable.Wearable;

/** {@link CwReactive$Subscriber} class for {@link CarrierVerificationPayload}. */
final class PayloadSubscriber implements CwReactive$Subscriber<CarrierVerificationPayload> {
  private final SendMessageController controller;

  PayloadSubscriber(SendMessageController controller) {
    this.controller = controller;
  }

  @Override
  public final void onComplete(CarrierVerificationPayload carrierVerificationPayload) {
    // Stored before the null check, so a missing payload is recorded as null on the controller
    // too.
    controller.payload = carrierVerificationPayload;
    // The spinner goes up before any branch, so the list stays hidden whichever path runs.
    controller.ui.showSpinner();

    // Without a carrier verification payload, ask the paired phone to start carrier verification.
    if (carrierVerificationPayload == null) {
      // A missing payload drops every saved recipient number before verification is requested.
      controller.disambigPhoneNumberManager.clearSavedPhoneNumbers();
      SendMessageController.Ui ui = controller.ui;
      logDebug("SendMessageActivity", "MyUi.startAuthFlow");
      // The message carries no data and targets the "other_node" node id; the ui captured by the
      // callback handles the result.
      Wearable.MessageApi.sendMessage(
              WearableHost.getSharedClient(),
              "other_node",
              "/ios_sms/start_carrier_verification",
              null)
          .setResultCallback(new SendMessageActivity$MyUi$$Lambda$1(ui));
      // No number is decided on this path, so onPhoneNumberDecided is not reached.
      return;
    }

    // Checks if the target search string is valid phone number for calling.
    if (Pattern.matches("^\\+?[0-9. ()-]{6,25}$", controller.title)
        && PhoneNumberUtils.formatNumberToE164(
                controller.title, carrierVerificationPayload.countryCode_)
            != null) {
      // The number is built from the raw title, not the E.164 form, which serves only as a check;
      // for example "555-0100" (eight allowed characters) passes the regex and is used as typed.
      PhoneNumber phoneNumber = PhoneNumber.builder().setPhoneNumber(controller.title).build();
      controller.onPhoneNumberDecided(phoneNumber);
      return;
    }

    // Use the phone number saved for this recipient, if any.
    PhoneNumber phoneNumber = controller.disambigPhoneNumberManager.getPhoneNumber(controller.title);
    if (phoneNumber != null) {
      controller.onPhoneNumberDecided(phoneNumber);
      return;
    }

    // Call phone book API to get phone numbers.
    CwReactive$Observable.<LoadPhoneNumbersResult>fromSupplier(
            () -> controller.phoneNumbersProvider.queryPhoneNumbers(controller.title))
        .subscribe(new PhoneNumbersSubscriber(controller));
  }
}
