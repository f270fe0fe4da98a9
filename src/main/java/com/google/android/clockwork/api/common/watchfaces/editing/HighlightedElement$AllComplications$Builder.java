/*
 * Builder for the all-complications highlight message. It starts from that message's shared
 * default instance and adds no setters of its own.
 */
package com.google.android.clockwork.api.common.watchfaces.editing;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class HighlightedElement$AllComplications$Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public HighlightedElement$AllComplications$Builder() {
        super(HighlightedElement$AllComplications.DEFAULT_INSTANCE);
    }
}
