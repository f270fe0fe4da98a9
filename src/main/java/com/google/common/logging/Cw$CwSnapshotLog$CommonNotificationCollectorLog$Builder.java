// Usage-log message of the app (field numbers assigned in order: the originals are not in the tree).
package com.google.common.logging;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class Cw$CwSnapshotLog$CommonNotificationCollectorLog$Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public Cw$CwSnapshotLog$CommonNotificationCollectorLog$Builder() {
        super(Cw$CwSnapshotLog$CommonNotificationCollectorLog.DEFAULT_INSTANCE);
    }
}
