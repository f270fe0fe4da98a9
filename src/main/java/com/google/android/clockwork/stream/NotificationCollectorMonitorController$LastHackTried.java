package com.google.android.clockwork.stream;

/** Bookkeeping for the possible subclasses of the collector hack. */
final class NotificationCollectorMonitorController$LastHackTried {
    /**
     * Zero means no hack has been tried. This toggle is the only hack.
     */
    public static final int CHANGE_COMPONENT_STATE_ = 1;
}
