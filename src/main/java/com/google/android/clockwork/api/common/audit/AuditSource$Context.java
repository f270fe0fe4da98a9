package com.google.android.clockwork.api.common.audit;

/** Enum of the context an audit event comes from (wire 0 unspecified to 2). */
public final class AuditSource$Context {
    // Maps a wire number to its enum value, the wire number plus one; 0 means the number is unknown.
    public static int forNumber(int i) {
        return i >= 0 && i <= 2 ? i + 1 : 0;
    }
}
