/*
 * Builder for Bisto$AwVersionLog messages; the package-private constructor starts it from
 * Bisto$AwVersionLog.DEFAULT_INSTANCE, and Bisto$AwVersionLog creates it for operation code 6.
 */
package com.google.common.logging;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class Bisto$AwVersionLog$Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    Bisto$AwVersionLog$Builder() {
        super(Bisto$AwVersionLog.DEFAULT_INSTANCE);
    }
}
