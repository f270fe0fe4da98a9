/*
 * Builder for Bisto$GenericCrashOrError messages; the message's dispatch method creates it for
 * code 6, and it starts from the shared default instance.
 */
package com.google.common.logging;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class Bisto$GenericCrashOrError$Builder extends GeneratedMessageLite.Builder
        implements MessageLiteOrBuilder {
    Bisto$GenericCrashOrError$Builder() {
        super(Bisto$GenericCrashOrError.DEFAULT_INSTANCE);
    }
}
