/*
 * Builder started from AwTtsInitLog's shared default instance; its package-private constructor
 * limits creation to classes in com.google.common.logging.
 */
package com.google.common.logging;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class Bisto$AwTtsInitLog$Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    Bisto$AwTtsInitLog$Builder() {
        super(Bisto$AwTtsInitLog.DEFAULT_INSTANCE);
    }
}
