/*
 * Unregisters a listener from an OobeEngine; unlike AddListenerTask, it sends the listener no
 * status.
 */
package com.google.android.clockwork.home.module.oobe;

import com.google.android.clockwork.home.common.oobe.OobeListener;

final class RemoveListenerTask implements Runnable {
    private final OobeEngine engine;
    private final OobeListener listener;

    @Override
    public final void run() {
        // Removes only the first occurrence, so a listener added twice needs two removals. A
        // listener that is not registered leaves the list unchanged.
        this.engine.listeners.remove(this.listener);
    }

    RemoveListenerTask(OobeEngine engine, OobeListener oobeListener) {
        this.engine = engine;
        this.listener = oobeListener;
    }
}
