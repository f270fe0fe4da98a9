/*
 * Passes each chunk that the agent's stream reader receives from the Smart Device transfer on to
 * the account sync controller. Each chunk is wrapped in an account message of type 3 that holds a
 * SmartDevicePayload, then written through the controller's writeMessage. Nothing is passed on
 * until start() has set transferAgentCallback.
 */
package com.google.android.clockwork.common.accountsync;

import com.google.android.clockwork.accountsync.nano.SmartDevicePayload;
import com.google.android.clockwork.common.streams.StreamReader$Callback;
import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;

import java.util.Arrays;

final class SmartDeviceAgent$2 implements StreamReader$Callback {
    final SmartDeviceAgent agent;

    public SmartDeviceAgent$2(SmartDeviceAgent agent) {
        super();
        this.agent = agent;
    }

    @Override
    public final void onRead(byte[] data) {
        SmartDeviceAgent local = agent;
        // If no callback is set, the chunk is dropped without being logged.
        if (local.transferAgentCallback != null) {
            Integer length = Integer.valueOf(data.length);
            Object[] formatArray = new Object[] { length };
            local.logD("onRead bytes from stream, length: %d", formatArray);
            SmartDeviceAgent local2 = agent;
            AccountSyncController$1 callback = local2.transferAgentCallback;
            AccountSyncController controller = callback.controller;
            // The length is logged twice: once with the agent's log prefix and once through the
            // controller's own logD.
            controller.logD("sendSmartDevicePayload, length: %d", length);

            AccountSyncController$AccountMessageBuilder messageBuilder = new AccountSyncController$AccountMessageBuilder();
            messageBuilder.type = 3;
            // The bytes are copied, so the payload keeps its own copy of what was read.
            messageBuilder.smartDevicePayload = new SmartDevicePayload();
            messageBuilder.smartDevicePayload.data = Arrays.copyOf(data, data.length);

            // The built message goes out on the controller's connection, not on the agent's
            // DefaultStreamWriter.
            controller.writeMessage(messageBuilder.build());
            return;
        }
    }
}
