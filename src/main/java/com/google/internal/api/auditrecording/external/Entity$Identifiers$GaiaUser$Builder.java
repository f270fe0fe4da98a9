/*
 * Builder for GaiaUser messages, starting from their shared default instance, which the protobuf
 * lite base builder receives through the constructor.
 */
package com.google.internal.api.auditrecording.external;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class Entity$Identifiers$GaiaUser$Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public Entity$Identifiers$GaiaUser$Builder() {
        super(Entity$Identifiers$GaiaUser.DEFAULT_INSTANCE);
    }
}
