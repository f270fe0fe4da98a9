// Usage-log message of the app (field numbers assigned in order: the originals are not in the tree).
package com.google.common.logging;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class Cw$CwUxLog$Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public Cw$CwUxLog$Builder() {
        super(Cw$CwUxLog.DEFAULT_INSTANCE);
    }

    public long getActiveModeSessionLengthMs() {
        return ((Cw$CwUxLog) instance).activeModeSessionLengthMs_;
    }

    public long getHotworderListeningMs() {
        return ((Cw$CwUxLog) instance).hotworderListeningMs_;
    }
}
