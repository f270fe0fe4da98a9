// Stand-in for the builder of the vendor log message Bisto AwAnnouncementFeedbackLog.
package com.google.common.logging;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class Bisto$AwAnnouncementFeedbackLog$Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    Bisto$AwAnnouncementFeedbackLog$Builder() {
        super(Bisto$AwAnnouncementFeedbackLog.DEFAULT_INSTANCE);
    }
}
