/*
 * Builder for the user-style-setting highlight message. It starts from the shared default instance
 * and adds no setters of its own.
 */
package com.google.android.clockwork.api.common.watchfaces.editing;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class HighlightedElement$UserStyleSetting$Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public HighlightedElement$UserStyleSetting$Builder() {
        super(HighlightedElement$UserStyleSetting.DEFAULT_INSTANCE);
    }
}
