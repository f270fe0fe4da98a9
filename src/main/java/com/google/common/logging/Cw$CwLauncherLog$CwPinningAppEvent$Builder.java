// Usage-log message of the app (field numbers assigned in order: the originals are not in the tree).
package com.google.common.logging;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class Cw$CwLauncherLog$CwPinningAppEvent$Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public Cw$CwLauncherLog$CwPinningAppEvent$Builder() {
        super(Cw$CwLauncherLog$CwPinningAppEvent.DEFAULT_INSTANCE);
    }

    @Override
    public Cw$CwLauncherLog$CwPinningAppEvent build() {
        return (Cw$CwLauncherLog$CwPinningAppEvent) super.build();
    }
}
