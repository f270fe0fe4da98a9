// Usage-log message of the app (field numbers assigned in order: the originals are not in the tree).
package com.google.common.logging;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class Cw$CwGServicesFlag$Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public Cw$CwGServicesFlag$Builder() {
        super(Cw$CwGServicesFlag.DEFAULT_INSTANCE);
    }

    public Cw$CwGServicesFlag$Builder setKey(String value) {
        copyOnWrite();
        Cw$CwGServicesFlag message = (Cw$CwGServicesFlag) instance;
        message.name_ = value;
        message.bitField0_ |= 1;
        return this;
    }
}
