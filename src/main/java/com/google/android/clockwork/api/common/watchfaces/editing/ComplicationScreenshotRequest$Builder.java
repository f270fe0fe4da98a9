/*
 * Builds complication screenshot requests, starting from the request's shared default instance;
 * this class declares no setters of its own.
 */
package com.google.android.clockwork.api.common.watchfaces.editing;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ComplicationScreenshotRequest$Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ComplicationScreenshotRequest$Builder() {
        super(ComplicationScreenshotRequest.DEFAULT_INSTANCE);
    }
}
