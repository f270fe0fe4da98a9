/*
 * Builder whose starting message is AwOtaLog's shared default instance; AwOtaLog's dispatch case 5
 * creates it.
 */
package com.google.common.logging;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class Bisto$AwOtaLog$Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    Bisto$AwOtaLog$Builder() {
        super(Bisto$AwOtaLog.DEFAULT_INSTANCE);
    }
}
