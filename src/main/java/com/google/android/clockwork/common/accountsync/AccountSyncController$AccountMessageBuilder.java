package com.google.android.clockwork.common.accountsync;

import com.google.android.clockwork.accountsync.nano.AccountMessage;
import com.google.android.clockwork.accountsync.nano.Command;
import com.google.android.clockwork.accountsync.nano.Error;
import com.google.android.clockwork.accountsync.nano.Event;
import com.google.android.clockwork.accountsync.nano.SmartDevicePayload;

import java.util.List;

/**
 * Collects the parts of one AccountMessage. The type decides which single part the message carries,
 * so that part must be set before build().
 */
final class AccountSyncController$AccountMessageBuilder {
    public int type;
    public Command command;
    private Event event;
    public Error error;
    public SmartDevicePayload smartDevicePayload;

    final AccountMessage build() {
        AccountMessage message = new AccountMessage();
        // The type must be set first; 0 fails here with a NullPointerException.
        if (type == 0) {
            throw null;
        }
        message.type = type;
        int amType = type;
        // Types 0 and 1 carry the command, 2 the event, 4 the error, and any other type the
        // smart-device payload; only that one part is set on the message.
        switch (amType) {
            case 0:
            case 1:
                message.command = command;
                break;
            case 2:
                message.event = event;
                break;
            case 4:
                message.error = error;
                break;
            default:
                message.smartDevicePayload = smartDevicePayload;
                break;
        }

        return message;
    }

    public AccountSyncController$AccountMessageBuilder() {
    }

    /**
     * Makes this an event message (type 2). Null accounts leave the event without accounts, while
     * an empty list still sets an empty list.
     */
    final void setEvent(int type, List accounts) {
        this.type = 2;
        Event eventInstance = new Event();
        this.event = eventInstance;
        eventInstance.type = type;
        if (accounts != null) {
            eventInstance.accounts = AccountSyncController.convert(accounts);
        }
    }
}
