/*
 * Builder for UiContext messages, whose contextId_ is checked by ContextIdVerifier; starts from
 * the shared default instance.
 */
package com.google.internal.api.auditrecording.external;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class UiContext$Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public UiContext$Builder() {
        super(UiContext.DEFAULT_INSTANCE);
    }
}
