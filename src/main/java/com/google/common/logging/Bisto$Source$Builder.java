/*
 * Builder for Bisto$Source messages; it starts from that class's shared default instance through
 * the lite builder base.
 */
package com.google.common.logging;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class Bisto$Source$Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    Bisto$Source$Builder() {
        super(Bisto$Source.DEFAULT_INSTANCE);
    }
}
