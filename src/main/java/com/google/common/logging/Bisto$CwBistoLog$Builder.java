/*
 * Builder for Bisto$CwBistoLog messages; it starts from that class's shared default instance
 * through the lite builder base.
 */
package com.google.common.logging;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class Bisto$CwBistoLog$Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    Bisto$CwBistoLog$Builder() {
        super(Bisto$CwBistoLog.DEFAULT_INSTANCE);
    }
}
