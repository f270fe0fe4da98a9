package com.google.android.clockwork.home2.module.stream;

/** Interface for other classes to get ticks from the monitor.  */
public interface TickMonitor$TickListener {
    /**
     * Called on each accepted tick, and only while the monitor is active.
     */
    public void onTimeTick();
}
