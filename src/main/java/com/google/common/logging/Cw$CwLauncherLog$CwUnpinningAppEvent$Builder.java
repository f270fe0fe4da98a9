// Usage-log message of the app (field numbers assigned in order: the originals are not in the tree).
package com.google.common.logging;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class Cw$CwLauncherLog$CwUnpinningAppEvent$Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public Cw$CwLauncherLog$CwUnpinningAppEvent$Builder() {
        super(Cw$CwLauncherLog$CwUnpinningAppEvent.DEFAULT_INSTANCE);
    }

    @Override
    public Cw$CwLauncherLog$CwUnpinningAppEvent build() {
        return (Cw$CwLauncherLog$CwUnpinningAppEvent) super.build();
    }
}
