/*
 * Builder for EventDetails messages, which carry a WearConsentChange; it starts from the shared
 * default instance.
 */
package com.google.internal.api.auditrecording.external;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class EventDetails$Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public EventDetails$Builder() {
        super(EventDetails.DEFAULT_INSTANCE);
    }
}
