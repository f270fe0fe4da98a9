/*
 * Links the data-activity controller to a DataActivityModule, whose state the handler updates
 * after each poll.
 */
package com.google.android.clockwork.home.module.dataactivity;

public final class DataActivityController$Callback {
    public final DataActivityModule module;

    DataActivityController$Callback(DataActivityModule dataActivityModule) {
        this.module = dataActivityModule;
    }
}
