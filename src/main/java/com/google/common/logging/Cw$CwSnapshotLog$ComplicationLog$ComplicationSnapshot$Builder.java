// Usage-log message of the app (field numbers assigned in order: the originals are not in the tree).
package com.google.common.logging;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class Cw$CwSnapshotLog$ComplicationLog$ComplicationSnapshot$Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public Cw$CwSnapshotLog$ComplicationLog$ComplicationSnapshot$Builder() {
        super(Cw$CwSnapshotLog$ComplicationLog$ComplicationSnapshot.DEFAULT_INSTANCE);
    }
}
