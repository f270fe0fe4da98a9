/*
 * Turns raw bytes from the editing channel into an EditingSessionMessage protobuf, using the
 * generated extension registry.
 */
package com.google.android.clockwork.wcs.watchfaces.editing.companion.comm;

import com.google.android.clockwork.api.common.watchfaces.editing.EditingSessionMessage;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import unnamed.MessageParser2;

public final class EditingMessageProtoParser implements MessageParser2 {

    @Override
    public final GeneratedMessageLite parse(byte[] data) throws InvalidProtocolBufferException {

        ExtensionRegistryLite generctx = ExtensionRegistryLite.getGeneratedRegistry();
        // Malformed bytes throw InvalidProtocolBufferException to the caller instead of yielding a
        // default message.
        return (EditingSessionMessage) GeneratedMessageLite.parseFrom(
                EditingSessionMessage.DEFAULT_INSTANCE, data, generctx);
    }
}
