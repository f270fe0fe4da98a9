package com.google.android.clockwork.api.common.audit;

/** Enum of the action on the consent (wire 0 unspecified, 1 consent given, 2 consent withdrawn). */
public final class AuditEvent$Action {
    // Maps a wire number to its enum value, the wire number plus one; 0 means the number is unknown.
    public static int forNumber(int i) {
        return i >= 0 && i <= 2 ? i + 1 : 0;
    }
}
