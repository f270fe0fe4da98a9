/*
 * Builder for the field-less SmdpSmdsInfo message, seeded with its shared default instance as the
 * starting prototype.
 */
package com.google.android.clockwork.api.common.esim;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class SmdpSmdsInfo$Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public SmdpSmdsInfo$Builder() {
        super(SmdpSmdsInfo.DEFAULT_INSTANCE);
    }
}
