/*
 * Builder for button-input event log messages; its package-private constructor starts from that
 * message's shared default instance.
 */
package com.google.common.logging;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class Bisto$AwButtonInputEventLog$Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    Bisto$AwButtonInputEventLog$Builder() {
        super(Bisto$AwButtonInputEventLog.DEFAULT_INSTANCE);
    }
}
