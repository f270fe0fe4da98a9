// Usage-log message of the app (field numbers assigned in order: the originals are not in the tree).
package com.google.common.logging;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class Cw$CwLauncherLog$CwLauncherAppInfo$Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public Cw$CwLauncherLog$CwLauncherAppInfo$Builder() {
        super(Cw$CwLauncherLog$CwLauncherAppInfo.DEFAULT_INSTANCE);
    }
}
