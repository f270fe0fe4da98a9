// Usage-log message of the app (field numbers assigned in order: the originals are not in the tree).
package com.google.common.logging;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class Cw$CwLauncherLog$CwLaunchingAppEvent$Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public Cw$CwLauncherLog$CwLaunchingAppEvent$Builder() {
        super(Cw$CwLauncherLog$CwLaunchingAppEvent.DEFAULT_INSTANCE);
    }

    @Override
    public Cw$CwLauncherLog$CwLaunchingAppEvent build() {
        return (Cw$CwLauncherLog$CwLaunchingAppEvent) super.build();
    }
}
