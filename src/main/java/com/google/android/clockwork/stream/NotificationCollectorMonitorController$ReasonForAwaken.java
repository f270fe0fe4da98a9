package com.google.android.clockwork.stream;

/** Reasons that the monitor might be awoken from the sleeping state. */
public final class NotificationCollectorMonitorController$ReasonForAwaken {
    /**
     * Values start at 1, so a zero field never matches a case. Unmatched values are counted as
     * unknown.
     */
    public static final int UNKNOWN_1 = 1;
    public static final int START_ = 2;
    public static final int INITIAL_STATE_CHECK_ = 3;
    public static final int LISTENER_NOT_AUTHORIZED_ = 4;
    public static final int REBOOT_ = 5;
    public static final int REVIVE_ATTEMPT_ = 6;
    private static final int RESET_ = 7;
}
