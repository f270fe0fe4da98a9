/*
 * Builder for Bisto$AwVolumeChangeLog messages; its package-private constructor starts it from
 * Bisto$AwVolumeChangeLog.DEFAULT_INSTANCE.
 */
package com.google.common.logging;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class Bisto$AwVolumeChangeLog$Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    Bisto$AwVolumeChangeLog$Builder() {
        super(Bisto$AwVolumeChangeLog.DEFAULT_INSTANCE);
    }
}
