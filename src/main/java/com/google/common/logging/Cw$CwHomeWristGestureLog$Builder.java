// Usage-log message of the app (field numbers assigned in order: the originals are not in the tree).
package com.google.common.logging;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class Cw$CwHomeWristGestureLog$Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public Cw$CwHomeWristGestureLog$Builder() {
        super(Cw$CwHomeWristGestureLog.DEFAULT_INSTANCE);
    }

    public Cw$CwHomeWristGestureLog$Builder setWristGestureEvent(Cw$CwHomeWristGestureEvent$Builder value) {
        copyOnWrite();
        Cw$CwHomeWristGestureLog message = (Cw$CwHomeWristGestureLog) instance;
        message.wristGestureEvent_ = (Cw$CwHomeWristGestureEvent) value.build();
        message.bitField0_ |= 2;
        return this;
    }
}
