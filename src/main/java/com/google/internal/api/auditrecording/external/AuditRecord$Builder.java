/*
 * Protobuf-lite builder for AuditRecord, returned by AuditRecord.dynamicMethod and seeded from the
 * shared default instance.
 */
package com.google.internal.api.auditrecording.external;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class AuditRecord$Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public AuditRecord$Builder() {
        super(AuditRecord.DEFAULT_INSTANCE);
    }
}
