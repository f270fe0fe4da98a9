/*
 * Builder for Event messages, constructed from Event's shared default instance as the starting
 * state.
 */
package com.google.internal.api.auditrecording.external;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class Event$Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public Event$Builder() {
        super(Event.DEFAULT_INSTANCE);
    }
}
