/*
 * Builds an EditingSessionMessage through copy-on-write edits that put a response or metadata into
 * its oneof; each setter replaces whichever case was set before.
 */
package com.google.android.clockwork.api.common.watchfaces.editing;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class EditingSessionMessage$Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public EditingSessionMessage$Builder() {
        // Starts from the shared default message, so no case is set yet.
        super(EditingSessionMessage.DEFAULT_INSTANCE);
    }

    /**
     * messageCase_ stores the field number, so 2 marks a Response, which MessageCase.forNumber(2)
     * maps to RESPONSE.
     */
    public EditingSessionMessage$Builder setResponse(Response value) {
        // Throws NullPointerException on null before the instance is copied or changed.
        value.getClass();
        copyOnWrite();
        ((EditingSessionMessage) instance).message_ = value;
        ((EditingSessionMessage) instance).messageCase_ = 2;
        return this;
    }

    public EditingSessionMessage$Builder setMetadata(Metadata value) {
        value.getClass();
        copyOnWrite();
        ((EditingSessionMessage) instance).message_ = value;
        ((EditingSessionMessage) instance).messageCase_ = 3;
        return this;
    }

    @Override
    public EditingSessionMessage build() {
        return (EditingSessionMessage) super.build();
    }
}
