package com.google.android.clockwork.stream;

/** Lets us keep track of environment steady-state during the flow of execution. */
public final class NotificationCollectorMonitorController$NotificationCollectorMonitorStateModel {
    /**
     * Replaced wholesale on a healthy check, so all fields return to zero or false defaults.
     */
    public boolean incrementedStartCounter;
    public boolean componentHackFailed;
    public boolean consideredReboot;
    public boolean shouldReboot;
    public int numRevivesAttempted;
    public int reasonForAwaken_;
    public int lastHackTried_;

    NotificationCollectorMonitorController$NotificationCollectorMonitorStateModel() {}
}
