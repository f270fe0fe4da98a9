// Usage-log message of the app (field numbers assigned in order: the originals are not in the tree).
package com.google.common.logging;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class Cw$CwCounterDimensions$Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public Cw$CwCounterDimensions$Builder() {
        super(Cw$CwCounterDimensions.DEFAULT_INSTANCE);
    }

    /** Sets the notification dimensions, the first case of the dims oneof. */
    public Cw$CwCounterDimensions$Builder setNotification(GeneratedMessageLite.Builder value) {
        copyOnWrite();
        Cw$CwCounterDimensions message = (Cw$CwCounterDimensions) instance;
        message.dims_ = value.build();
        message.dimsCase_ = 1;
        return this;
    }
}
