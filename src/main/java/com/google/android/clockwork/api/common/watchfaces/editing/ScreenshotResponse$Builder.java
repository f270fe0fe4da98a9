/*
 * Builder for ScreenshotResponse, seeded from its default instance; it declares no setters, only
 * the inherited base-builder methods.
 */
package com.google.android.clockwork.api.common.watchfaces.editing;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ScreenshotResponse$Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ScreenshotResponse$Builder() {
        super(ScreenshotResponse.DEFAULT_INSTANCE);
    }
}
