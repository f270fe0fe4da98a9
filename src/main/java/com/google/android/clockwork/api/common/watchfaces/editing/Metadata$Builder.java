package com.google.android.clockwork.api.common.watchfaces.editing;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class Metadata$Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public Metadata$Builder() {
        // Starts from the shared default instance, with schema and states unset.
        super(Metadata.DEFAULT_INSTANCE);
    }
}
