package com.google.android.clockwork.home.events;

/** Whether data is being received and sent over the active network. */
public final class DataActivityEvent {

    private boolean dataActivityIn;
    private boolean dataActivityOut;

    public DataActivityEvent(boolean dataActivityIn, boolean dataActivityOut) {
        this.dataActivityIn = dataActivityIn;
        this.dataActivityOut = dataActivityOut;
    }

    /** Replaces both flags; the module re-emits this same event after each change. */
    public void updateDataActivity(boolean dataActivityIn, boolean dataActivityOut) {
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
