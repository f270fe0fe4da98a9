// Usage-log message of the app (field numbers assigned in order: the originals are not in the tree).
package com.google.common.logging;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class Cw$CwQuickSettingsLog$Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public Cw$CwQuickSettingsLog$Builder() {
        super(Cw$CwQuickSettingsLog.DEFAULT_INSTANCE);
    }

    public Cw$CwQuickSettingsLog$Builder setEvent(Cw$CwQuickSettingsLog$CwQuickSettingsEvent value) {
        copyOnWrite();
        Cw$CwQuickSettingsLog message = (Cw$CwQuickSettingsLog) instance;
        message.event_ = value.value;
        message.bitField0_ |= 1;
        return this;
    }
}
