package com.google.android.clockwork.common.accountsync;

import com.google.android.clockwork.api.common.accountsync.SmartDevicePayload;
import com.google.android.clockwork.api.common.accountsync.SmartDevicePayload$Builder;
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
        // Bytes that arrive before start has set a callback are dropped without being forwarded.
        if (local.transferAgentCallback$ar$class_merging != null) {
            Integer length = Integer.valueOf(data.length);
            Object[] formatArray = new Object[] { length };
            local.logD("onRead bytes from stream, length: %d", formatArray);
            SmartDeviceAgent local2 = agent;
            AccountSyncController$1 callback = local2.transferAgentCallback$ar$class_merging;
            AccountSyncController controller = callback.this$0;
            controller.logD("sendSmartDevicePayload, length: %d", length);

            AccountSyncController$AccountMessageBuilder messageBuilder = new AccountSyncController$AccountMessageBuilder();
            messageBuilder.type$ar$edu$b8421e8d_0 = 3;
            SmartDevicePayload defaultPayload = SmartDevicePayload.DEFAULT_INSTANCE;
            messageBuilder.smartDevicePayload = new SmartDevicePayload$Builder();

            GeneratedMessageLite.Builder payload = messageBuilder.smartDevicePayload;
            // The bytes are copied before they are wrapped, so the payload keeps its own copy of
            // what was read.
            ByteString byteString = ByteString.copyFrom(Arrays.copyOf(data, data.length));
            // This follows the protobuf lite copy-on-write rule: once a builder has been built,
            // its instance is copied before it is changed, so an already-built message is left
            // unaltered.
            if (payload.isBuilt) {
                payload.copyOnWriteInternal();
                payload.isBuilt = false;
            }
            SmartDevicePayload instanceData = (SmartDevicePayload) payload.instance;
            // The presence bit for data must be set along with data_, otherwise the field counts
            // as unset.
            instanceData.bitField0_ |= 1;
            instanceData.data_ = byteString;

            controller.writeMessage(messageBuilder.build());
            return;
        }
    }
}
