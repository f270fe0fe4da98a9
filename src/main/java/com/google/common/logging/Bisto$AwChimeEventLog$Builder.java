/*
 * Builds Bisto$AwChimeEventLog messages, starting from that type's shared default instance, which
 * is passed to the lite builder base class.
 */
package com.google.common.logging;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Builder for {@link Bisto$AwChimeEventLog}.
 */
public final class Bisto$AwChimeEventLog$Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    Bisto$AwChimeEventLog$Builder() {
        super(Bisto$AwChimeEventLog.DEFAULT_INSTANCE);
    }
}
