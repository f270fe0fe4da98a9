package com.google.android.clockwork.api.common.complications;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Starts from ComplicationInfo.DEFAULT_INSTANCE, so unset fields keep their defaults.
 */
public final class ComplicationInfo$Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ComplicationInfo$Builder() {
        super(ComplicationInfo.DEFAULT_INSTANCE);
    }
}
