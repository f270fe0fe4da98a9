package com.google.android.clockwork.home2.module.interruptionfilter;

/**
 * Event to indicate what interruption filter is in effect on the watch.
 */
public final class InterruptionFilterStateEvent {
    /**
     * Value as returned by NotificationManager.getCurrentInterruptionFilter(), fixed once built.
     */
    public final int mInterruptionFilter;

    InterruptionFilterStateEvent(int interruptionFilter) {
        mInterruptionFilter = interruptionFilter;
    }
}
