// Usage-log message of the app (field numbers assigned in order: the originals are not in the tree).
package com.google.common.logging;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class Cw$CwSystemLog$Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public Cw$CwSystemLog$Builder() {
        super(Cw$CwSystemLog.DEFAULT_INSTANCE);
    }

    public Cw$CwSystemLog$Builder setSystemEvent(String value) {
        copyOnWrite();
        Cw$CwSystemLog message = (Cw$CwSystemLog) instance;
        message.systemEvent_ = value;
        message.bitField0_ |= 1;
        return this;
    }
}
