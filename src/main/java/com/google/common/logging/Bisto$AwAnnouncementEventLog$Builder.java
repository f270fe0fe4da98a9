// Stand-in for the builder of the vendor log message Bisto AwAnnouncementEventLog.
package com.google.common.logging;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class Bisto$AwAnnouncementEventLog$Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    Bisto$AwAnnouncementEventLog$Builder() {
        super(Bisto$AwAnnouncementEventLog.DEFAULT_INSTANCE);
    }
}
