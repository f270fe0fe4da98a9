package com.google.android.clockwork.api.common.audit;

/** Enum of the kind of audit event (wire 0 unspecified to 4). */
public final class AuditEvent$EventType {
    // Maps a wire number to its enum value, the wire number plus one; 0 means the number is unknown.
    public static int forNumber(int i) {
        return i >= 0 && i <= 4 ? i + 1 : 0;
    }
}
