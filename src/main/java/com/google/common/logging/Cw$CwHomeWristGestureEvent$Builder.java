// Usage-log message of the app (field numbers assigned in order: the originals are not in the tree).
package com.google.common.logging;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class Cw$CwHomeWristGestureEvent$Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public Cw$CwHomeWristGestureEvent$Builder() {
        super(Cw$CwHomeWristGestureEvent.DEFAULT_INSTANCE);
    }

    public Cw$CwHomeWristGestureEvent$Builder setGestureType(Cw$CwHomeWristGestureEvent$CwHomeWristGestureType value) {
        copyOnWrite();
        Cw$CwHomeWristGestureEvent message = (Cw$CwHomeWristGestureEvent) instance;
        message.gestureType_ = value.value;
        message.bitField0_ |= 1;
        return this;
    }
}
