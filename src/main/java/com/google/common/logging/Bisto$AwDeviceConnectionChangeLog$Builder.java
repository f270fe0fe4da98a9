/*
 * Builder for Bisto$AwDeviceConnectionChangeLog, seeded with that message's shared default
 * instance and returned by operation 6 of its dispatch method.
 */
package com.google.common.logging;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class Bisto$AwDeviceConnectionChangeLog$Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    Bisto$AwDeviceConnectionChangeLog$Builder() {
        super(Bisto$AwDeviceConnectionChangeLog.DEFAULT_INSTANCE);
    }
}
