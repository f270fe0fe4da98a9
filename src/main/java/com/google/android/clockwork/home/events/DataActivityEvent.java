package com.google.android.clockwork.home.events;

/** Whether data is being received and sent over the active network. */
public final class DataActivityEvent {

    private final boolean dataActivityIn;
    private final boolean dataActivityOut;

    public DataActivityEvent(boolean dataActivityIn, boolean dataActivityOut) {
        this.dataActivityIn = dataActivityIn;
        this.dataActivityOut = dataActivityOut;
    }

    public boolean isDataActivityIn() {
        return dataActivityIn;
    }

    public boolean isDataActivityOut() {
        return dataActivityOut;
    }
}
