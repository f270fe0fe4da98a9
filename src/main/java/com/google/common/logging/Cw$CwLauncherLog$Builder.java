// Usage-log message of the app (field numbers assigned in order: the originals are not in the tree).
package com.google.common.logging;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Builds a launcher log message through two boolean setters. Each one copies the shared instance
 * before writing, stores the value and marks its presence bit: 1 for hasLaunchedAnyApp_, 2 for
 * hasPinnedAnyApp_.
 */
public final class Cw$CwLauncherLog$Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public Cw$CwLauncherLog$Builder() {
        super(Cw$CwLauncherLog.DEFAULT_INSTANCE);
    }

    public Cw$CwLauncherLog$Builder setHasLaunchedAnyApp(boolean value) {
        // The copy keeps a message already built from this builder unchanged by later sets.
        copyOnWrite();
        Cw$CwLauncherLog message = (Cw$CwLauncherLog) instance;
        message.hasLaunchedAnyApp_ = value;
        message.bitField0_ |= 1;
        return this;
    }

    public Cw$CwLauncherLog$Builder setHasPinnedAnyApp(boolean value) {
        copyOnWrite();
        Cw$CwLauncherLog message = (Cw$CwLauncherLog) instance;
        message.hasPinnedAnyApp_ = value;
        message.bitField0_ |= 2;
        return this;
    }
}
