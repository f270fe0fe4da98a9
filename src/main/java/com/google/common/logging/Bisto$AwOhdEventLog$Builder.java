/*
 * Builder whose constructor passes the shared default on-head-detection event message to the base
 * builder as its starting point.
 */
package com.google.common.logging;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class Bisto$AwOhdEventLog$Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    Bisto$AwOhdEventLog$Builder() {
        super(Bisto$AwOhdEventLog.DEFAULT_INSTANCE);
    }
}
