package com.google.android.clockwork.api.common.watchfaces.editing;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class EditingSessionMessage$Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public EditingSessionMessage$Builder() {
        // Starts from the shared default message, so no case is set yet.
        super(EditingSessionMessage.DEFAULT_INSTANCE);
    }
}
