// Stand-in for the builder of the vendor log message Bisto AwAnnouncementNotificationParserFailureLog.
package com.google.common.logging;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class Bisto$AwAnnouncementNotificationParserFailureLog$Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    Bisto$AwAnnouncementNotificationParserFailureLog$Builder() {
        super(Bisto$AwAnnouncementNotificationParserFailureLog.DEFAULT_INSTANCE);
    }
}
