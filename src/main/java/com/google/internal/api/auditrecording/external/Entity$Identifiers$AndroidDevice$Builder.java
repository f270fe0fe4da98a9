/*
 * Builder for AndroidDevice messages; the constructor gives the protobuf lite base builder the
 * shared default instance as its starting state.
 */
package com.google.internal.api.auditrecording.external;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class Entity$Identifiers$AndroidDevice$Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public Entity$Identifiers$AndroidDevice$Builder() {
        super(Entity$Identifiers$AndroidDevice.DEFAULT_INSTANCE);
    }
}
