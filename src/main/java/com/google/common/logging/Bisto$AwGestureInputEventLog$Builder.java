/*
 * Builder for Bisto$AwGestureInputEventLog, seeded with that message's shared default instance.
 */
package com.google.common.logging;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class Bisto$AwGestureInputEventLog$Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    Bisto$AwGestureInputEventLog$Builder() {
        super(Bisto$AwGestureInputEventLog.DEFAULT_INSTANCE);
    }
}
