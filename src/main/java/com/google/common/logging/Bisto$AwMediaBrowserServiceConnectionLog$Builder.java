/*
 * Builder for the media browser service connection message; its constructor passes the shared
 * default instance to the base builder.
 */
package com.google.common.logging;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class Bisto$AwMediaBrowserServiceConnectionLog$Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    Bisto$AwMediaBrowserServiceConnectionLog$Builder() {
        super(Bisto$AwMediaBrowserServiceConnectionLog.DEFAULT_INSTANCE);
    }
}
