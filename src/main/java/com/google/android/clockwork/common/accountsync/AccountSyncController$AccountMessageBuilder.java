package com.google.android.clockwork.common.accountsync;

import com.google.android.clockwork.api.common.accountsync.Account;
import com.google.android.clockwork.api.common.accountsync.AccountMessage;
import com.google.android.clockwork.api.common.accountsync.AccountMessage$Builder;
import com.google.android.clockwork.api.common.accountsync.AccountMessage$Type;
import com.google.android.clockwork.api.common.accountsync.Command;
import com.google.android.clockwork.api.common.accountsync.Command$Builder;
import com.google.android.clockwork.api.common.accountsync.ErrorProto;
import com.google.android.clockwork.api.common.accountsync.ErrorProto$Builder;
import com.google.android.clockwork.api.common.accountsync.Event;
import com.google.android.clockwork.api.common.accountsync.Event$Builder;
import com.google.android.clockwork.api.common.accountsync.SmartDevicePayload;
import com.google.android.clockwork.api.common.accountsync.SmartDevicePayload$Builder;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;

import java.util.Arrays;
import java.util.List;

/**
 * Collects the parts of one AccountMessage. The type decides which single part is built, so that
 * part must be set before build().
 */
final class AccountSyncController$AccountMessageBuilder {
    public int type;
    public Command$Builder command;
    private Event$Builder event;
    public ErrorProto$Builder error;
    public SmartDevicePayload$Builder smartDevicePayload;

    final AccountMessage build() {
        AccountMessage$Builder amb = new AccountMessage$Builder();
        AccountSyncController.copyOnWrite(amb);
        AccountMessage message = (AccountMessage) amb.instance;
        // The type must be set first; 0 fails here with a NullPointerException.
        if (type == 0) {
            throw null;
        }
        message.type_ = type;
        message.bitField0_ |= 1;
        int amType = AccountMessage$Type.forNumber$ar$edu$e4dae75a_0(type);
        // Types 0 and 1 build the command, 2 the event, 4 the error, and any other type the
        // smart-device payload. A missing part throws a NullPointerException.
        switch (amType) {
            case 0:
            case 1:
                message.command_ = (Command) command.build();
                message.bitField0_ |= 2;
                break;
            case 2:
                message.event_ = (Event) event.build();
                message.bitField0_ |= 4;
                break;
            case 4:
                message.error_ = (ErrorProto) error.build();
                message.bitField0_ |= 0x10;
                break;
            default:
                message.smartDevicePayload_ = (SmartDevicePayload) smartDevicePayload.build();
                message.bitField0_ |= 8;
                break;
        }

        return (AccountMessage) amb.build();
    }

    public AccountSyncController$AccountMessageBuilder() {
    }

    /**
     * Makes this an event message (type 2). Null accounts leave the event without accounts, while
     * an empty list still sets an empty list.
     */
    final void setEvent(int type, List accounts) {
        this.type = 2;
        Event$Builder eventBuilder = new Event$Builder();
        this.event = eventBuilder;
        AccountSyncController.copyOnWrite(eventBuilder);
        Event eventInstance = (Event) eventBuilder.instance;
        eventInstance.type_ = type;
        eventInstance.bitField0_ |= 1;
        if (accounts != null) {
            eventInstance.accounts_ = GeneratedMessageLite.emptyProtobufList();
            Account[] accountsArray = AccountSyncController.convert(accounts);
            List protocommAccounts = Arrays.asList(accountsArray);
            Internal.ProtobufList accountList = eventInstance.accounts_;
            if (!accountList.isModifiable()) {
                eventInstance.accounts_ = GeneratedMessageLite.mutableCopy(accountList);
            }
            AbstractMessageLite.Builder.addAll(protocommAccounts, eventInstance.accounts_);
        }
    }
}
