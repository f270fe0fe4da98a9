package com.google.android.clockwork.home.module.stream;

/**
 * A callback to the StreamModule for when we get a time tick event (either an ambient
 * transition, or a broadcast intent), so its stream cards can run onTimeTick.
 */
public final class TickMonitor$TickListener {
    /**
     * The module whose stream layout children receive each accepted tick.
     */
    public final StreamModule module;

    TickMonitor$TickListener(StreamModule streamModule) {
        this.module = streamModule;
    }
}
