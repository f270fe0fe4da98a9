/*
 * Builder for the highlighted-layer message, seeded from its default instance. It has no setters
 * beyond those it inherits.
 */
package com.google.android.clockwork.api.common.watchfaces.editing;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class HighlightedLayer$Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public HighlightedLayer$Builder() {
        super(HighlightedLayer.DEFAULT_INSTANCE);
    }
}
