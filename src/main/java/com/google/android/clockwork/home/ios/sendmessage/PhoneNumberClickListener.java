/*
 * A row click listener that keeps one select listener and one phone number from construction and,
 * on each click, passes both to PhoneNumberViewHolder.onPhoneNumberSelected; the clicked view
 * itself is ignored.
 */
package com.google.android.clockwork.home.ios.sendmessage;

import android.view.View;

final class PhoneNumberClickListener implements View.OnClickListener {
    private final DisambigAdapter$OnSelectListener listener;
    private final PhoneNumber number;

    PhoneNumberClickListener(DisambigAdapter$OnSelectListener disambigAdapter$OnSelectListener,
                             PhoneNumber phoneNumber) {
        this.listener = disambigAdapter$OnSelectListener;
        this.number = phoneNumber;
    }

    @Override
    public final void onClick(View view) {
        PhoneNumberViewHolder
                .onPhoneNumberSelected(listener,
                        number);
    }
}
