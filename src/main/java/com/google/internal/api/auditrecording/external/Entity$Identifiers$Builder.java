/*
 * Builder for Identifiers messages, which hold GaiaUser and AndroidDevice submessages; it starts
 * from the shared default instance.
 */
package com.google.internal.api.auditrecording.external;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class Entity$Identifiers$Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public Entity$Identifiers$Builder() {
        super(Entity$Identifiers.DEFAULT_INSTANCE);
    }
}
