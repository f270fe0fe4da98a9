/*
 * Builder for Bisto$TaperingHitEvent that starts from that class's shared default instance and
 * adds no setters of its own.
 */
package com.google.common.logging;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class Bisto$TaperingHitEvent$Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    Bisto$TaperingHitEvent$Builder() {
        super(Bisto$TaperingHitEvent.DEFAULT_INSTANCE);
    }
}
