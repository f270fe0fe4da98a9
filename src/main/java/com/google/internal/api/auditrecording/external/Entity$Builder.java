/*
 * Mutable builder for Entity messages, constructed from Entity's shared default instance as its
 * starting state.
 */
package com.google.internal.api.auditrecording.external;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class Entity$Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public Entity$Builder() {
        super(Entity.DEFAULT_INSTANCE);
    }
}
