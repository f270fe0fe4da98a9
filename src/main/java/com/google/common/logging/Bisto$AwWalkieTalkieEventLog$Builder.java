/*
 * Builder for Bisto$AwWalkieTalkieEventLog, seeded with that class's shared DEFAULT_INSTANCE; only
 * code in the same package can construct it.
 */
package com.google.common.logging;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class Bisto$AwWalkieTalkieEventLog$Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    Bisto$AwWalkieTalkieEventLog$Builder() {
        super(Bisto$AwWalkieTalkieEventLog.DEFAULT_INSTANCE);
    }
}
