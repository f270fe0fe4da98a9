/*
 * Bundles the polling state: the module callback, the enabled flag checked before each reschedule,
 * the packet snapshot, and the handler that performs the polls.
 */
package com.google.android.clockwork.home.module.dataactivity;

import android.os.Handler;

import com.google.common.base.Preconditions;

public final class DataActivityController {
    public final DataActivityController$Callback callback;
    /**
     * Starts false; the handler keeps rescheduling only while this is true.
     */
    public boolean dataActivityControllerEnabled;
    public final DataActivityController$DataActivityStats dataActivityStats = new DataActivityController$DataActivityStats();
    /**
     * The handler binds to the looper of the thread that constructs the controller.
     */
    public final Handler handler = new DataActivityController$DataActivityHandler(this);

    public DataActivityController(DataActivityController$Callback callback) {
        Preconditions.checkNotNull(callback);
        this.callback = callback;
    }
}
