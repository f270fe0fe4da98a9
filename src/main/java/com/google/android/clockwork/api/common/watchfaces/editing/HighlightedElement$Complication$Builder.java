/*
 * Builder for the single-complication highlight message. It is seeded from the default instance
 * and declares no setters beyond those it inherits.
 */
package com.google.android.clockwork.api.common.watchfaces.editing;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class HighlightedElement$Complication$Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public HighlightedElement$Complication$Builder() {
        super(HighlightedElement$Complication.DEFAULT_INSTANCE);
    }
}
