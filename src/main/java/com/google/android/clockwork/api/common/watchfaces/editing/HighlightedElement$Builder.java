/*
 * Builder for the highlighted-element message, seeded from its default instance. It declares no
 * setters, so only inherited builder methods change it.
 */
package com.google.android.clockwork.api.common.watchfaces.editing;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class HighlightedElement$Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public HighlightedElement$Builder() {
        super(HighlightedElement.DEFAULT_INSTANCE);
    }
}
