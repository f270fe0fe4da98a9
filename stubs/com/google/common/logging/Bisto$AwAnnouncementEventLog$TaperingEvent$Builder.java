// Stand-in for the builder of the vendor log message Bisto AwAnnouncementEventLog.TaperingEvent.
package com.google.common.logging;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class Bisto$AwAnnouncementEventLog$TaperingEvent$Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    Bisto$AwAnnouncementEventLog$TaperingEvent$Builder() {
        super(Bisto$AwAnnouncementEventLog$TaperingEvent.DEFAULT_INSTANCE);
    }
}
