/*
 * Builder for channel event log messages; its package-private constructor starts from that message
 * class's shared default instance.
 */
package com.google.common.logging;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class Bisto$AwChannelEventLog$Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    Bisto$AwChannelEventLog$Builder() {
        super(Bisto$AwChannelEventLog.DEFAULT_INSTANCE);
    }
}
