// Usage-log message of the app (field numbers assigned in order: the originals are not in the tree).
package com.google.common.logging;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class Cw$CwAccountSyncEvent$Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public Cw$CwAccountSyncEvent$Builder() {
        super(Cw$CwAccountSyncEvent.DEFAULT_INSTANCE);
    }
}
