/*
 * Builder for the render-parameters message, seeded from its default instance. It has no setters
 * beyond those it inherits.
 */
package com.google.android.clockwork.api.common.watchfaces.editing;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class RenderParameters$Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public RenderParameters$Builder() {
        super(RenderParameters.DEFAULT_INSTANCE);
    }
}
