/*
 * Holds the number and type text views of one phone number row, found once by id when the holder
 * is created. Its static handler is what PhoneNumberClickListener calls on a tap, and it reaches
 * the SendMessageController through the listener's controller field.
 */
package com.google.android.clockwork.home.ios.sendmessage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.android.clockwork.home.application.RadioSwitcherOffBodyRegistrant;
import com.google.android.wearable.app.R;

final class PhoneNumberViewHolder extends RecyclerView.ViewHolder {
    public TextView phoneNumberView;
    public TextView phoneTypeView;

    PhoneNumberViewHolder(View view) {
        super(view);
        phoneNumberView = (TextView) view.findViewById(R.id.phone_number);
        phoneTypeView = (TextView) view.findViewById(R.id.phone_type);
    }

    /** Handles a tap on a phone number row: remembers the choice for single contacts and sends to it. */
    static final void onPhoneNumberSelected(DisambigAdapter$OnSelectListener disambigAdapter$OnSelectListener,
                                            PhoneNumber phoneNumber) {
        SendMessageController sendMessageController = disambigAdapter$OnSelectListener.controller;
        String value = String.valueOf(phoneNumber);
        // The capacity is the text length plus 30, the exact length of the prefix; a null number
        // is logged as "null".
        RadioSwitcherOffBodyRegistrant.ArOffBodyDetectorProvider.logDebug("SendMessageController",
                new StringBuilder(value.length() + 30).append("onDisambigPhoneNumberDecided: ")
                        .append(value)
                        .toString());
        // The choice is saved, keyed by the notification title, only when exactly one contact
        // matched, and the save happens before the controller refreshes the notification and acts
        // on the number.
        if (sendMessageController.singleContact) {
            sendMessageController.disambigPhoneNumberManager.savePhoneNumber(sendMessageController.notificationRecord.getTitle(),
                    phoneNumber);
        }
        sendMessageController.refreshNotification();
        sendMessageController.onPhoneNumberDecided(phoneNumber);
    }
}
